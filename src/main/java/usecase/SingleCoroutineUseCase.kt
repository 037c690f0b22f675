package usecase

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore

/**
 * A use case answering one value from a suspending call.
 */
abstract class SingleCoroutineUseCase<out T, in Input>(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
) {
    abstract suspend fun coroutine(input: Input): T
}
