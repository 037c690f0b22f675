/*
 * Answers whether the user repository holds a profile. The input is unused, and the two
 * constructor arguments are only passed on to the base use case.
 */
package app.session

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import app.passenger.ride.UserRepository
import usecase.SingleCoroutineUseCase

class HasProfileUseCase constructor(
    useCaseExecutor: AuthProvider,
    postExecutionThread: AuthTokenStore,
    val repository: UserRepository
) : SingleCoroutineUseCase<Boolean, Void?>(useCaseExecutor, postExecutionThread) {
    override suspend fun coroutine(input: Void?): Boolean =
        repository.hasProfile()
}
