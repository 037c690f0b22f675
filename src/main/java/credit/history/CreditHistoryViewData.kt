package credit.history

/**
 * Row content that is already formatted as text for display.
 */
data class CreditHistoryViewData(
        val title: String,
        val date: String,
        /**
         * Text to show as the amount, formatted with locale digits and currency.
         */
        val amount: String,
        /**
         * Color code for the amount text.
         */
        val amountColor: String,
        val isDepoosit: Boolean
)
