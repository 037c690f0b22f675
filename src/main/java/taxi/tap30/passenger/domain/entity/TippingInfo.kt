package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the passenger can tip on a ride: the current [tip] and the amounts offered, in [currency].
 */
data class TippingInfo(
    @SerializedName("tip")
    val tip: Tip,
    @SerializedName("suggestedCharges")
    val suggestedCharges: List<Int>,
    @SerializedName("currency")
    val currency: Currency
) : Serializable
