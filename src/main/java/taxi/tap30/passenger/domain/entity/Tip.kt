package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tip of a ride: its [amount] once given, and whether it is still to be paid.
 */
data class Tip(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("status")
    val status: TipStatus
) : Serializable

enum class TipStatus {
    @SerializedName("UNTIPPED")
    UNTIPPED,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("PAID")
    PAID
}
