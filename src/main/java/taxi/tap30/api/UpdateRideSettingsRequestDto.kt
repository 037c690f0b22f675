/*
 * Request body for ride settings: destinations, return trip, minutes and delivery receivers, each
 * of them nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.DeliveryContact

data class UpdateRideSettingsRequestDto constructor(
    @SerializedName("destinations") val destinations: List<PlaceDto>?,
    @SerializedName("hasReturn") val hasReturn: Boolean?,
    @SerializedName("minutes") val minutes: Int?,
    @SerializedName("receivers") val receivers: List<DeliveryContact>?
)
