/*
 * Holds the list of credit history entries as a single value.
 */
package credit2

data class CreditHistory(
    val creditHistories: List<CreditHistoryItem>
)
