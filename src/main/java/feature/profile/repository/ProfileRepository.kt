package feature.profile.repository

import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User
import java.io.File

/**
 * The passenger's profile on the server: edits and the profile picture.
 */
interface ProfileRepository {
    suspend fun editProfile(profileDto: ProfileDto): User

    suspend fun updateProfileImage(file: File): String
}
