/*
 * Loads the saved user and, only when it carries a profile, pushes that profile into SaveProfile
 * before returning the user unchanged.
 */
package app.session

import app.passenger.ride.UserRepository
import taxi.tap30.passenger.domain.entity.User

class LoadSavedUserUseCase constructor(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SaveProfile
) {
    suspend fun execute(): User {
        val savedUser = userRepository.loadSavedUser()
        savedUser.profile?.let {
            setProfileDataStore.coroutine(it)
        }
        return savedUser
    }

}
