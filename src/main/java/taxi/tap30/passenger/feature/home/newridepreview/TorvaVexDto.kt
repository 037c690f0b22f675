/*
 * Carries a server payload that Gson fills by reflection, matching each property to the JSON key
 * in its @SerializedName rather than to the Kotlin name.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class TorvaVexDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("categories") val categories: List<TorvaVexCategoryDto>,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("hasReturn") val hasReturn: Boolean,
    @SerializedName("lormeTro") val torvaVexLormeTro: TorvaVexLormeTroDto?
)
