/*
 * Holds the ride summary formatter passed in at construction.
 */
package ridesummary

class RideSummaryMapper(
    private val rideSummaryFormatter: RideSummaryFormatter
)
