/*
 * Response body whose "profile" JSON key Gson reads into profileDto.
 */
package app.resources7

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ProfileDto

data class SsnVerificationResponse(
    @SerializedName("profile") val profileDto: ProfileDto,
)
