/*
 * Groups credit, an optional token, an origin, destinations, services, optional surge-pricing and
 * anonymous-call costs, a currency, integer time-to-live and waiting time, and a return flag into
 * one immutable value.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class LegacyTorvaVex(
    val credit: CreditInfo,
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val services: List<LegacyTorvaVexService>,
    val surgePricingInfoDto: SurgePricingInfoDto?,
    val anonymousCall: AnonymousCallCost?,
    val timeToLive: Int,
    val currency: Currency,
    val waitingTime: Int,
    val hasReturn: Boolean
)
