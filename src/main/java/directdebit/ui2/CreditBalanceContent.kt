package directdebit.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.state
import app.credit3.DebitCreditViewModel
import directdebit.credit.CreditWalletInfo
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.entity.CreditInfo

/**
 * The credit page's balance: the wallet summary of the credit view model (credit flow on, as the
 * credit graph builds it); nothing while the credit is not loaded.
 */
@Composable
fun ColumnScope.CreditBalanceContent() {
    val viewModel: DebitCreditViewModel = getViewModel(parameters = { parametersOf(true) })
    val credit = viewModel.state().value.credit.data ?: return
    CreditWalletInfo(credit)
}

@Composable
internal fun CreditBalanceContentPreview() {
    Column {
        CreditWalletInfo(CreditInfo(balance = "0", amount = 0, creditExchangeRate = 1f, suggestedList = emptyList()))
    }
}
