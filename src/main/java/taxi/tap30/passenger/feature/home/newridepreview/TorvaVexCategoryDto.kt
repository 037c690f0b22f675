/*
 * Gson reads a ride preview category into this: its key, its title and its services.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorvaVexCategoryDto(
    @SerializedName("key") val key: TorvaVexCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("services") val services: List<TorvaVexServiceDto>
)
