/*
 * Gson shape of the surge price-change notice; the extension copies a
 * SurgePriceChangeRequestInfo's four fields into it unchanged.
 */
package surge

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * serviceType is sent under the JSON key serviceKey.
 */
data class PriceChangeRequestDto(
    @SerializedName("origin") val origin: Coordinates,
    @SerializedName("destinations") val destinations: List<Coordinates>,
    @SerializedName("serviceKey") val serviceType: String,
    @SerializedName("price") val price: Int
)

fun SurgePriceChangeRequestInfo.toPriceChangeRequestDto(): PriceChangeRequestDto =
    PriceChangeRequestDto(origin = origin, destinations = destinations, serviceType = serviceType, price = price)
