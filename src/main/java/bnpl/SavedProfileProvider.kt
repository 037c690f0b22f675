/*
 * Supplies the user profile by loading the saved one from the user repository.
 */
package bnpl

import profile.GetUserProfileUseCase
import taxi.tap30.passenger.domain.entity.Profile
import app.passenger.ride.UserRepository

class SavedProfileProvider(private val userRepository: UserRepository) : GetUserProfileUseCase {

    override fun invoke(): Profile = userRepository.loadSavedProfile()

}
