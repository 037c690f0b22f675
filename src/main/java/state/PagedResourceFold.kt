package state

import app.state.LoadingNextPage
import app.state.LoadingResource
import app.state.PagedResource
import app.state.PagedResourceFailure
import app.state.PagedResourceLoaded
import app.state.PagedResourceRequest

/**
 * Calls the branch for the list's state, telling the first page (nothing loaded before it) from a
 * further page. The page given with a further page is the one just loaded.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> PagedResource<T>.fold(
    onUninitialized: () -> Unit,
    onLoading: () -> Unit,
    onSuccess: (data: T, hasMorePages: Boolean) -> Unit,
    onFailure: (error: Throwable, title: String?) -> Unit,
    onPaging: (data: T) -> Unit,
    onSuccessPaging: (data: T, page: Int, hasMorePages: Boolean) -> Unit,
    onErrorPaging: (data: T, error: Throwable, title: String?) -> Unit,
) {
    when (this) {
        is LoadingResource -> onLoading()
        is PagedResourceRequest -> onUninitialized()
        is LoadingNextPage -> onPaging(data as T)
        is PagedResourceLoaded ->
            if (firstPage) onSuccess(data as T, hasMorePages) else onSuccessPaging(data as T, page, hasMorePages)
        is PagedResourceFailure -> {
            val loaded = data
            if (loaded == null) onFailure(error, title) else onErrorPaging(loaded, error, title)
        }
    }
}
