package app.update

import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.isLoading
import app.state.toFailed as toFailedPage
import app.state.toLoaded as toLoadedPage
import app.state.toLoading as toLoadingPage

/**
 * A list loaded page by page: the paged resource of app.state under the name the pack app uses.
 */
typealias PagedResult<T> = PagedResource<T>

/** Nothing loaded yet; starts from [PagedResource.page] with pages of [PagedResource.limit]. */
typealias PagedResultImpl<T> = PagedResourceRequest<T>

fun PagedResult<*>.hasMorePages(): Boolean = hasMorePages

fun <T> PagedResult<T>.toLoading(): PagedResult<T> = toLoadingPage()

fun <T> PagedResult<T>.toFailed(error: Throwable, message: String?): PagedResult<T> = toFailedPage(error, message)

/** [page] is the next page to load, [count] the size of the page just loaded. */
fun <T> PagedResult<T>.toLoaded(data: T, page: Int, count: Int, hasNextPage: Boolean): PagedResult<T> =
    toLoadedPage(data, newPage = page, newTotal = count, hasMorePages = hasNextPage)

/** The same paged list under the name the order list uses. */
typealias PaginationLoadable<T> = PagedResource<T>

typealias PageLoadable<T> = PagedResourceRequest<T>

@JvmName("hasMorePagesOf")
fun hasMorePages(pages: PaginationLoadable<*>): Boolean = pages.hasMorePages

fun isLoading(pages: PaginationLoadable<*>): Boolean = pages.isLoading
