/*
 * Gson response bundling per-category service info with credit, currency, an origin and a list of
 * destinations, plus an optional anonymous-call alert and optional surge pricing info.
 */
package taxi.tap30.api

import app.dto.CurrencyDto
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.domain.entity.CreditInfo

data class TorvaVexResponseDto constructor(
    @SerializedName("serviceCategoriesInfo") val serviceCategoriesInfo: List<ServiceCategoryInfoDto>,
    @SerializedName("credit") val credit: CreditInfo,
    @SerializedName("currency") val currency: CurrencyDto,
    @SerializedName("anonymousCallAlert") val anonymousCallAlert: AnonymousCallAlertDto?,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("surgePricingInfo") val surgePricingInfo: SurgePricingInfoDto?
)
