/*
 * The one-time code delivery options, SMS and ROBO_CALL, with their wire strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class OTPOptionDto {
    @SerializedName("SMS")
    SMS,
    @SerializedName("ROBO_CALL")
    ROBO_CALL
}
