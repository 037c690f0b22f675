package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The currency prices are shown in: its name, and the rate from the server's unit to it.
 */
data class Currency(
    @SerializedName("text")
    val text: String,
    @SerializedName("currencyExchangeRate")
    val currencyExchangeRate: Double = 1.0
) : Serializable
