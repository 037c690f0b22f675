package app.state

/**
 * State of a list loaded page by page. [page] is the last page loaded (or the one to start from),
 * [limit] the page size; [hasMorePages] is false once a page came back short or empty.
 */
sealed class PagedResource<T>(
    open val data: T?,
    open val page: Int,
    open val limit: Int,
    open val hasMorePages: Boolean,
)

/**
 * Nothing requested yet; [page] is the page to start from.
 */
open class PagedResourceRequest<T>(
    override val page: Int,
    override val limit: Int,
) : PagedResource<T>(null, page, limit, true)

/**
 * The first page is loading; nothing is shown yet.
 */
class LoadingResource<T>(page: Int, limit: Int) : PagedResourceRequest<T>(page, limit)

/**
 * A further page is loading while the pages loaded so far are shown.
 */
class LoadingNextPage<T>(
    override val data: T?,
    override val page: Int,
    override val limit: Int,
) : PagedResource<T>(data, page, limit, true)

/**
 * [total] is the size of the page loaded last.
 */
open class PagedResourceLoaded<T>(
    override val data: T?,
    override val page: Int,
    override val limit: Int,
    val total: Int,
    override val hasMorePages: Boolean = true,
) : PagedResource<T>(data, page, limit, hasMorePages)

/**
 * Loaded, and the last page has been reached.
 */
class ExhaustedPages<T>(data: T?, page: Int, limit: Int, total: Int) :
    PagedResourceLoaded<T>(data, page, limit, total, false)

/**
 * Loading a page failed; the pages loaded before stay in [data]. [title] is the message to show.
 */
class PagedResourceFailure<T>(
    override val data: T?,
    val error: Throwable,
    val title: String? = null,
    override val page: Int,
    override val limit: Int,
) : PagedResource<T>(data, page, limit, true)

typealias PagedResourceInitial<T> = PagedResourceRequest<T>
typealias PagedResourceLoading<T> = LoadingNextPage<T>
typealias PagedFail<T> = PagedResourceFailure<T>
typealias PagedError<T> = PagedResourceFailure<T>

val PagedResource<*>.isLoading: Boolean
    @JvmName("isLoadingState") get() = this is LoadingResource || this is LoadingNextPage

fun PagedResource<*>.isLoading(): Boolean = isLoading

fun PagedResource<*>.hasMorePages(): Boolean = hasMorePages

val PagedResource<*>.isLoaded: Boolean
    get() = this is PagedResourceLoaded

val PagedResource<*>.isNotLoaded: Boolean
    get() = !isLoaded && !isLoading

/**
 * The next page starts loading: the pages loaded so far stay shown; with none loaded, loading
 * starts from the first request.
 */
fun <T> PagedResource<T>.toLoading(): PagedResource<T> =
    if (data == null) LoadingResource(page, limit) else LoadingNextPage(data, page, limit)

fun <T> PagedResource<T>.toLoaded(data: T, newPage: Int, newTotal: Int, hasMorePages: Boolean): PagedResource<T> =
    if (hasMorePages) PagedResourceLoaded(data, newPage, limit, newTotal)
    else ExhaustedPages(data, newPage, limit, newTotal)

fun <T> PagedResource<T>.toFailed(error: Throwable, message: String?): PagedResource<T> =
    PagedResourceFailure(data, error, message, page = page, limit = limit)
