/*
 * Pairs an optional TorvaVexLormeTro with an optional AppServiceType; either may be null.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.AppServiceType

data class TorvaVexLormeTroWithServiceType(
    val torvaVexLormeTro: TorvaVexLormeTro?,
    val serviceType: AppServiceType?,
)
