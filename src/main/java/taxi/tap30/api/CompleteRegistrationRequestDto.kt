/*
 * Body that completes registration, wrapping the profile and the referrer under their own keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CompleteRegistrationRequestDto(
    @SerializedName("profile")
    val profile: ProfileDto,
    @SerializedName("referrer")
    val referrer: ReferrerDto
)
