package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * [registered] is false until sign-up is complete; [profile] is null before it.
 */
data class UserDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("profile")
    val profile: ProfileDto?,
    @SerializedName("registered")
    val registered: Boolean
)
