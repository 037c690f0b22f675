/*
 * Persists a profile through the user repository as a completable use case.
 */
package app.session

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import app.passenger.ride.UserRepository
import taxi.tap30.passenger.domain.entity.Profile
import usecase.CompletableCoroutineUseCase

class SaveProfileUseCase constructor(

    useCaseExecutor: AuthProvider,

    postExecutionThread: AuthTokenStore,

    private val userRepository: UserRepository

) : CompletableCoroutineUseCase<Profile>(useCaseExecutor, postExecutionThread) {

    override suspend fun coroutine(input: Profile?) {
        // The input must be non-null, because the assertion throws before the repository is
        // reached.
        userRepository.saveProfile(profile = input!!)
    }

}
