/*
 * Is built on a ride store and a ride summary formatter.
 */
package rideusecase

import ridesummary.RideSummaryFormatter

class GetRidePriceUseCase(
    private val rideStore: RideStore,
    private val rideSummaryFormatter: RideSummaryFormatter
)
