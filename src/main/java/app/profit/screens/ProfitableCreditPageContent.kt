package app.profit.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import directdebit.ui2.CreditBalanceContent

@Composable
fun ColumnScope.ProfitableCreditPageContent() {
    // Delegates entirely to CreditBalanceContent inside the caller's column.
    CreditBalanceContent()
}
