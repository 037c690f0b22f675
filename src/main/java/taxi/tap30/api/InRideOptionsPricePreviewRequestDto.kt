/*
 * Request body for previewing in-ride option prices from destinations, a return flag and minutes,
 * any of which may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InRideOptionsPricePreviewRequestDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>?,
    @SerializedName("hasReturn")
    val hasReturn: Boolean?,
    @SerializedName("minutes")
    val minutes: Int?,
)
