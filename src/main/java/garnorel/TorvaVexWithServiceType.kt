/*
 * Holds required TorvaVex data together with an app service type that may be null.
 */
package garnorel

import taxi.tap30.passenger.domain.entity.AppServiceType

data class TorvaVexWithServiceType(
    val torvaVexData: TorvaVexData,
    val appServiceType: AppServiceType?
)
