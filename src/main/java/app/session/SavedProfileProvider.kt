/*
 * Supplies the profile stored in the user repository whenever this ProfileProvider is asked for
 * one.
 */
package app.session

import app.passenger.ride.UserRepository
import auth.user.ProfileProvider
import taxi.tap30.passenger.domain.entity.Profile

class SavedProfileProvider constructor(
    private val userRepository: UserRepository
) : ProfileProvider {
    override fun get(): Profile =
        userRepository.loadSavedProfile()
}
