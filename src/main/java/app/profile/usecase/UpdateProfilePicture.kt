package app.profile.usecase

import java.io.File
import feature.profile.repository.ProfileRepository
import app.session.FetchProfileUseCase

/**
 * A class that updates the user's profile picture.
 *
 * @property profileRepository The repository for the user's profile.
 * @property getProfile The use case for fetching the user's profile.
 */
class UpdateProfilePicture(
    private val profileRepository: ProfileRepository,
    private val getProfile: FetchProfileUseCase,
) {

    /** Updates user's profile picture and returns new profile picture url. */
    suspend fun execute(file: File): String {
        val profilePictureUrl = profileRepository.updateProfileImage(file)
        // Refetches the profile so the stored copy picks up the new picture. Any failure is thrown
        // and no URL is returned.
        getProfile.coroutine(Unit)
        return profilePictureUrl
    }
}
