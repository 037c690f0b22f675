package taxi.tap30.passenger.feature.ride

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip

/**
 * The ride's tip after it was submitted or cancelled; a tip paid through a bank gateway also
 * carries its transaction.
 */
data class SubmittedTipResponse(
    @SerializedName("tip")
    val tip: Tip,
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentTransaction? = null
)
