/*
 * Holds JSON-mapped enabled and applied flags plus a nullable reward id; @Keep keeps names intact
 * for Gson reflection.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorvaVexLormeTroDto(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("rewardId")
    val rewardId: String?,
    @SerializedName("isApplied")
    val isApplied: Boolean,
)
