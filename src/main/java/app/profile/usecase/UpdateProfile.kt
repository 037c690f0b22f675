package app.profile.usecase

import app.resources5.EditProfile
import app.profile.ProfileStore
import feature.profile.repository.ProfileRepository
import app.session.SaveUserUseCase
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.User
import app.passenger.ride.UserRepository
import app.passenger.ride.toProfileDataStore

/**
 * A class that updates the passenger profile.
 *
 * @property profileDataStore The profile datastore that stores the user's profile.
 * @property profileRepository The repository used to update the user's profile data.
 * @property saveUser The use case for saving the user's information.
 * @property userRepository The repository for the user's data.
 */
class UpdateProfile(
    private val profileDataStore: ProfileStore,
    private val profileRepository: ProfileRepository,
    private val saveUser: SaveUserUseCase,
    private val userRepository: UserRepository,
) {

    /** Updates local [profile] in local cache. */
    fun updateLocalProfile(profile: Profile) = profileDataStore.setProfile(profile)

    suspend fun updateProfile(editProfile: EditProfile): User {
        // A picture URL takes priority: the other fields in editProfile are ignored and nothing is
        // sent to the server.
        val user = if (editProfile.profilePictureUrl != null) {
            val oldUser = userRepository.loadSavedUser()
            // If the saved user has no profile, the profile stays null and the new URL is dropped.
            oldUser.copy(
                profile = oldUser.profile
                    ?.copy(profilePictureUrl = editProfile.profilePictureUrl),
            )
        } else {
            // Uses the user returned by the server rather than a local copy.
            profileRepository.editProfile(
                ProfileDto(
                    firstName = editProfile.firstName,
                    lastName = editProfile.lastName,
                    email = editProfile.email,
                    emailVerified = editProfile.emailVerified,
                    phoneNumber = editProfile.phoneNumber,
                    hearingImpaired = editProfile.hearingImpaired,
                    inWheelchair = editProfile.inWheelchair,
                ),
            )
        }
        // Saves the user before updating the profile datastore. A null profile leaves the
        // datastore untouched.
        saveUser.coroutine(user)
        user.profile?.toProfileDataStore()?.let { updateLocalProfile(it) }
        return user
    }
}
