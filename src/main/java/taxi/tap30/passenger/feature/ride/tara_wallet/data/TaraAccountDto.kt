/*
 * Single account entry that Gson maps from JSON, pairing an account number with its account title
 * as plain strings.
 */
package taxi.tap30.passenger.feature.ride.tara_wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountDto(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("accountTitle")
    val accountTitle: String
)
