/*
 * Retrofit endpoints for the user profile: a PUT that edits it and returns the user, and a
 * multipart POST that uploads the picture as a single part.
 */
package feature.profile.repository

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.EditProfileRequestDto
import taxi.tap30.api.UserResponseDto
import taxi.tap30.api.VoidDto

interface ProfileApi {
    @PUT("v2/user/profile")
    suspend fun editProfile(@Body request: EditProfileRequestDto): ApiResponse<UserResponseDto>

    @Multipart
    @POST("v2/user/profile/picture")
    suspend fun updateProfilePicture(@Part picture: MultipartBody.Part): ApiResponse<VoidDto>
}
