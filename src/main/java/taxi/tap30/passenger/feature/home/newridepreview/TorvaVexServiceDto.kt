/*
 * Describes one service option from a JSON payload: its key, availability with optional
 * unavailable text, disclaimer, subtitle, prices, pickup suggestions, optional surge info, pickup
 * and drop-off places, and an optional authentication flag. Gson maps each property by its
 * @SerializedName key.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.resources7.AddressWithLocation
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.SurgePricingInfoDto

@Keep
data class TorvaVexServiceDto(
    @SerializedName("key")
    val key: TorvaVexServiceKey,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("notAvailableText")
    val notAvailableText: String?,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("prices")
    val prices: List<TorvaVexServicePrice>,
    @SerializedName("pickupSuggestions")
    val pickupSuggestions: List<PickUpSuggestions>,
    @SerializedName("surgePricingInfo")
    val surgePricingInfo: SurgePricingInfoDto?,
    @SerializedName("pickupPlace")
    val pickUpLocation: AddressWithLocation?,
    @SerializedName("dropOffPlaces")
    val dropOffLocations: List<AddressWithLocation>?,
    @SerializedName("isAuthenticationRequired")
    val isAuthenticationRequired: Boolean? = null,
)
