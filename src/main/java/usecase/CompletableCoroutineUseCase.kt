package usecase

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore

/**
 * A use case that does its work in a suspending call and answers nothing.
 */
abstract class CompletableCoroutineUseCase<in Input>(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
) {
    abstract suspend fun coroutine(input: Input?)
}
