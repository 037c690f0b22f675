/*
 * Immutable value bundling a nullable token, origin, destinations, categories, integer ttl and
 * waitingTime, a return flag and an optional TorvaVexLormeTro.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.Place

data class TorvaVex(
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val categories: List<TorvaVexCategory>,
    val ttl: Int,
    val waitingTime: Int,
    val hasReturn: Boolean,
    val torvaVexLormeTro: TorvaVexLormeTro?,
)
