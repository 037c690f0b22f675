/*
 * Bundles service categories, credit, currency, origin and destination places, an optional
 * anonymous call alert and optional surge pricing info into one value.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.datastore.SurgePricingInfoDto

data class OldTorvaVex(
    val serviceCategoriesInfo: List<ServiceCategoryInfo>,
    val credit: CreditInfo,
    val currency: Currency,
    val anonymousCallAlert: AnonymousCallAlert?,
    val origin: Place,
    val destinations: List<Place>,
    val surgePricingInfoDto: SurgePricingInfoDto?,
)
