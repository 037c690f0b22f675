package app.favorite4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/** Removes the favourite with the given id from the current service's list. */
interface RemoveFavoriteUseCase<T> {
    suspend fun execute(id: T, scope: CoroutineScope)

    /** Runs execute in a scope of its own, cancelled on return. */
    suspend operator fun invoke(id: T) = coroutineScope {
        val scope = CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
        try {
            execute(id, scope)
        } finally {
            scope.cancel()
        }
    }
}
