/*
 * Is built from the current-ride use case and a summary mapper.
 */
package ridesummary

import rideusecase.GetCurrentRideUseCase

class GetRideSummaryUseCase(
    private val getCurrentRideUseCase: GetCurrentRideUseCase,
    private val rideSummaryMapper: RideSummaryMapper
)
