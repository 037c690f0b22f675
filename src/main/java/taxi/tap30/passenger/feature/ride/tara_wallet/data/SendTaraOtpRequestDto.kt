/*
 * Request body pairing an account number with a token, which Gson writes under the JSON keys named
 * in each annotation.
 */
package taxi.tap30.passenger.feature.ride.tara_wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendTaraOtpRequestDto(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("token")
    val token: String
)
