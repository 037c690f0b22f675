/*
 * Implements ProfileRepository on top of ProfileApi. Profile edits are wrapped in an
 * EditProfileRequestDto, and the returned user is converted with mapToUser. Image uploads send the
 * file as a multipart body and return the response's result string.
 */
package feature.profile.repository

import app.driver.mapToMultiPartBody
import app.driver.mapToUser
import taxi.tap30.api.EditProfileRequestDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User
import java.io.File

class RemoteProfileRepository(
    private val profileApi: ProfileApi
) : ProfileRepository {
    override suspend fun editProfile(profileDto: ProfileDto): User {
        val response = profileApi.editProfile(EditProfileRequestDto(profileDto))
        return mapToUser(response.data.user)
    }


    override suspend fun updateProfileImage(file: File): String {
        // Every upload gets the fixed name "profileImage.jpg", whatever the local file is called.
        val mapToMultiPartBody = mapToMultiPartBody(file, "profileImage.jpg")
        val response = profileApi.updateProfilePicture(mapToMultiPartBody)
        return response.result
    }
}
