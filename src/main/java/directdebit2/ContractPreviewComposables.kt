package directdebit2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.credit3.DirectDebitUiState
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.Contract

internal object ContractPreviewComposables {

    /**
     * Previews an active contract with a soft limit (isHardLimit false) and no debt.
     */
    @Preview
    @Composable
    private fun AvailableContractWithValidSuggestion() {
        GalrotixPreviewTheme {
            // Both callbacks are empty, so tapping in the preview does nothing.
            CreditPaymentMethodsContent(
                acquiredParameters = DirectDebitUiState.Available(
                    contractStatus = Contract.Status.Active,
                    maxTransactionAmount = MaxTransactionAmount(
                        amount = 3,
                        isHardLimit = false,
                    ),
                    debtAmount = null,
                    10,
                ),
                goToDirectDebitPage = { },
                increaseMaxTransactionAmount = { },
            )
        }
    }
}
