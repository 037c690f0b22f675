package credit.history

/**
 * Single entry for the list of credit history items.
 */
data class CreditHistoryData(
        val id: Long,
        val title: String,
        val date: String,
        val amount: Int,
        val currency: String,
        val isDepoosit: Boolean
)
