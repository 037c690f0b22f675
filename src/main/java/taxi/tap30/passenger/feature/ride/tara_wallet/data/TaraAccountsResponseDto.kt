/*
 * Response body that Gson fills with the account entries found in the JSON array under accounts.
 */
package taxi.tap30.passenger.feature.ride.tara_wallet.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountsResponseDto(
    @SerializedName("accounts")
    val accounts: List<TaraAccountDto>
)
