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
 * [total] is the size of the page loaded last; [firstPage] is true when nothing was loaded before it.
 */
open class PagedResourceLoaded<T>(
    override val data: T?,
    override val page: Int,
    override val limit: Int,
    val total: Int,
    override val hasMorePages: Boolean = true,
    val firstPage: Boolean = false,
) : PagedResource<T>(data, page, limit, hasMorePages)

/**
 * Loaded, and the last page has been reached.
 */
class ExhaustedPages<T>(data: T?, page: Int, limit: Int, total: Int, firstPage: Boolean = false) :
    PagedResourceLoaded<T>(data, page, limit, total, false, firstPage)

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

val PagedResource<*>.isError: Boolean
    get() = this is PagedResourceFailure

/**
 * The next page starts loading: the pages loaded so far stay shown; with none loaded, loading
 * starts from the first request.
 */
fun <T> PagedResource<T>.toLoading(): PagedResource<T> =
    if (data == null) LoadingResource(page, limit) else LoadingNextPage(data, page, limit)

fun <T> PagedResource<T>.toLoaded(data: T, newPage: Int, newTotal: Int, hasMorePages: Boolean): PagedResource<T> =
    if (hasMorePages) PagedResourceLoaded(data, newPage, limit, newTotal, firstPage = this is LoadingResource)
    else ExhaustedPages(data, newPage, limit, newTotal, this is LoadingResource)

fun <T> PagedResource<T>.toFailed(error: Throwable, message: String?): PagedResource<T> =
    PagedResourceFailure(data, error, message, page = page, limit = limit)
