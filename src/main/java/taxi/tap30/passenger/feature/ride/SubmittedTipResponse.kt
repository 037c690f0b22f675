package taxi.tap30.passenger.feature.ride

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Tip

/**
 * The ride's tip after it was submitted or cancelled.
 */
data class SubmittedTipResponse(
    @SerializedName("tip")
    val tip: Tip
)
