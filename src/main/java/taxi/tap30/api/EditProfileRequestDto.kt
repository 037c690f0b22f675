/*
 * Body of a profile edit, wrapping the profile under the key profile.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EditProfileRequestDto(
    @SerializedName("profile")
    val profile: ProfileDto
)
