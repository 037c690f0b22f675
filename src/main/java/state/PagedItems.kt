package state

/**
 * A list shown page by page: the first page loading, the first page or a longer list loaded,
 * nothing to show, or a failed page.
 */
sealed class PagedItems<out T>

object PagedLoading : PagedItems<Nothing>()

class PagedSuccess<T>(val data: T) : PagedItems<T>()

/**
 * A further page was added; [data] holds every item loaded so far.
 */
class PagedLoadMoreSuccess<T>(val data: T) : PagedItems<T>()

object PagedEmpty : PagedItems<Nothing>()

class PagedFailure(val error: Throwable, val message: String?) : PagedItems<Nothing>()
