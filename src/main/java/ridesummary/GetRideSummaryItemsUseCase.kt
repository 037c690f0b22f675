/*
 * Is built from the ride summary use case and a summary formatter.
 */
package ridesummary

class GetRideSummaryItemsUseCase(
    private val getRideSummaryUseCase: GetRideSummaryUseCase,
    private val rideSummaryFormatter: RideSummaryFormatter
)
