/*
 * Response body that Gson fills with one numeric value read from the JSON key countdown.
 */
package taxi.tap30.passenger.feature.ride.tara_wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendTaraOtpResponseDto(
    @SerializedName("countdown")
    val countdown: Long
)
