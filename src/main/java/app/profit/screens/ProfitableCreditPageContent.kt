/*
 * Provides two page composables for the credit screen: one shows the credit balance inside a
 * column, and the other shows payment methods from the view model's direct-debit state.
 */
package app.profit.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state
import app.credit3.DebitCreditViewModel
import directdebit.ui2.CreditBalanceContent
import directdebit2.CreditPaymentMethodsContent

/**
 * The ColumnScope receiver means this version can only be called inside a Column.
 */
@Composable
fun ColumnScope.ProfitableCreditPageContent() {
    CreditBalanceContent()
}

@Composable
fun ProfitableCreditPageContent(
    viewModel: DebitCreditViewModel,
    onActivateDirectDebitClicked: () -> Unit,
    onDirectDebitOptionsClicked: () -> Unit
) {
    // Both click callbacks are passed through unchanged, so the caller handles navigation.
    CreditPaymentMethodsContent(
        state = viewModel.state().value.directDebitCreditState,
        onActivateDirectDebitClicked = onActivateDirectDebitClicked,
        onDirectDebitOptionsClicked = onDirectDebitOptionsClicked,
        modifier = Modifier.fillMaxWidth()
    )
}
