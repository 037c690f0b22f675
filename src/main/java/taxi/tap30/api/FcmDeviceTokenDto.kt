/*
 * Carries a Firebase Cloud Messaging device token as the JSON field token.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FcmDeviceTokenDto(
    @SerializedName("token")
    val token: String
)
