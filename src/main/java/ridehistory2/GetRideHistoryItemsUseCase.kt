/*
 * Fetches one page of ride history. It picks the gateway filter from the app's current service
 * type and sends the filter to the repository by name.
 */
package ridehistory2

import app.executor.AppServiceTypeProvider
import app.feature.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RideHistory

class GetRideHistoryItemsUseCase(
    private val rideHistoryRepository: RideHistoryRepository,
    private val applicationTypeUseCase: AppServiceTypeProvider,
) {

    suspend fun get(
        page: Int,
        coroutineScope: CoroutineScope,
    ) = loadRideHistory(
        type = when (applicationTypeUseCase.execute(coroutineScope).value) {
            // InterCity maps to INTER_CITY only while the interCity flag is enabled and otherwise
            // falls back to CAB. Any other service type gives null, so no gateway filter is sent.
            AppServiceType.InterCity -> Gateway.INTER_CITY.takeIf { FeatureFlags.interCity.enabled }
                ?: Gateway.CAB

            AppServiceType.Cab -> Gateway.CAB
            AppServiceType.Delivery -> Gateway.DELIVERY
            else -> null
        },
        page = page,
    )

    private suspend fun loadRideHistory(
        page: Int,
        type: Gateway?,
    ): List<RideHistory> {
        // The page size is fixed at 10. The gateway is sent as its enum constant name, so
        // Gateway.DELIVERY becomes "DELIVERY".
        return rideHistoryRepository.getRideHistory(10, page, type?.name)
    }
}
