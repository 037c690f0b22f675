package usecase

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import io.reactivex.Single

/**
 * A use case answering one value: [interact] builds the work, [execute] runs it on the executor's
 * scheduler and delivers the result on the post-execution scheduler.
 */
abstract class SingleUseCase<T, in Params>(
    private val useCaseExecutor: AuthProvider,
    private val postExecutionThread: AuthTokenStore,
) {
    abstract fun interact(params: Params?): Single<T>

    fun execute(params: Params?): Single<T> =
        interact(params)
            .subscribeOn(useCaseExecutor.scheduler())
            .observeOn(postExecutionThread.scheduler())
}
