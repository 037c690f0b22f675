package favorite4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/** Fetches the favourites of the current service, from the cache only or from the server. */
interface FavoriteListUseCase<T> {
    suspend fun execute(useCache: Boolean, scope: CoroutineScope): List<T>

    /** Runs execute in a scope of its own, cancelled on return, so flows it shares end with it. */
    suspend operator fun invoke(useCache: Boolean): List<T> = coroutineScope {
        val scope = CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
        try {
            execute(useCache, scope)
        } finally {
            scope.cancel()
        }
    }
}
