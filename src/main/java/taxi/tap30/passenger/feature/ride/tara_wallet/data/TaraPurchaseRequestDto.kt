/*
 * Request body that combines a token, a one-time code and an account number, each written by Gson
 * under its annotated key.
 */
package taxi.tap30.passenger.feature.ride.tara_wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraPurchaseRequestDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("otpCode")
    val otpCode: String,
    @SerializedName("accountNumber")
    val accountNumber: String
)
