/*
 * Calls TransactionHistory with a default modifier, a fixed PagedResourceRequest(1, 10) and two
 * lambdas that do nothing.
 */
package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import app.state.PagedResourceRequest

@Composable
fun TransactionHistoryPreview() {
    TransactionHistory(
        Modifier,
        PagedResourceRequest(1, 10),
        {}, {}
    )
}
