/*
 * Saves the user. Only when the repository reports success and the user has a profile does it also
 * store that profile through SaveProfile.
 */
package app.session

import app.passenger.ride.UserRepository
import taxi.tap30.passenger.domain.entity.User
import usecase.CoroutineUseCase

class SaveUserUseCase constructor(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SaveProfile
) : CoroutineUseCase<User, Unit>() {

    override suspend fun coroutine(input: User) {

        val isSuccessful = userRepository.saveUser(input)

        if (isSuccessful) {
            input.profile?.let { profile ->
                setProfileDataStore.coroutine(profile)
            }
        }
    }
}
