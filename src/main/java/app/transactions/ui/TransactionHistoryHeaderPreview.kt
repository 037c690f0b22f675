package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as v_2

@Composable
fun app.transactions.ui.TransactionHistoryHeaderPreview() {
    // The empty trailing lambda lets the header render with no handler attached.
    TransactionHistoryHeader {}
}
