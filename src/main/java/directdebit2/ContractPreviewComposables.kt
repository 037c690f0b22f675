/*
 * Shows a design-time preview of the credit payment methods content for one fixed direct debit
 * state, wrapped in the preview theme and given click handlers that do nothing.
 */
package directdebit2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.credit3.DirectDebitUiState
import app.theme.GalrotixPreviewTheme
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.Contract

internal object ContractPreviewComposables {

    /**
     * Previews an active contract with a limit that is not preferred (isPreferred false) and no auto charge.
     */
    @Preview
    @Composable
    private fun AvailableContractWithValidSuggestion() {
        GalrotixPreviewTheme {
            // The bare 10 is passed by position after named arguments, which Kotlin accepts only
            // when it sits at the fourth declared position of Available.
            CreditPaymentMethodsContent(
                state = DirectDebitUiState.Available(
                    status = Contract.Status.Active,
                    maxTransactionAmount = MaxTransactionAmount(
                        value = 3,
                        isPreferred = false,
                    ),
                    autoCharge = null,
                    10,
                ),
                onActivateDirectDebitClicked = { },
                onDirectDebitOptionsClicked = { },
            )
        }
    }
}
