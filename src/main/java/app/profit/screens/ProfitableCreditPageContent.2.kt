package app.profit.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state
import app.credit3.DebitCreditViewModel
import directdebit2.CreditPaymentMethodsContent

@Composable
fun ProfitableCreditPageContent(
    viewModel: DebitCreditViewModel,
    onDepositClick: () -> Unit,
    onWithdrawClick: () -> Unit
) {
    // Reads the state value once per composition and passes both click callbacks through
    // unchanged, at full width.
    CreditPaymentMethodsContent(
        directDebitCreditState = viewModel.state().value.directDebitCreditState,
        onDepositClick = onDepositClick,
        onWithdrawClick = onWithdrawClick,
        modifier = Modifier.fillMaxWidth()
    )
}
