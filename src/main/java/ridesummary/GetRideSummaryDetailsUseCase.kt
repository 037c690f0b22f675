/*
 * Is built from the ride summary use case and a summary mapper.
 */
package ridesummary

class GetRideSummaryDetailsUseCase(
    private val getRideSummaryUseCase: GetRideSummaryUseCase,
    private val rideSummaryMapper: RideSummaryMapper
)
