/*
 * Renders the screen for editing an existing direct debit contract: the current selections come
 * from the registration view model, and the update is sent through the contract view model.
 * Nothing is drawn until registration data exists. After that, redirect handling and error display
 * follow the contract update state. A toolbar with a delete action sits above the payment fields
 * and a bottom submit button. Taps on individual fields are only forwarded to the caller's
 * callbacks, so navigation stays outside this page.
 */
package contract.redirection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.animation.ScreenToolbar
import app.animation.ToolbarText
import app.compose.state
import app.directdebit.payment.ContractSetPaymentContent
import app.passenger.ui2.PrimaryButton
import app.resources4.R
import app.snackbar.showErrors
import app.state.Loading
import app.ui.theme.contentPaddings
import app.ui.theme.primaryTextButton
import directdebit.LocalContractViewModel
import directdebit.LocalDDViewModel
import me0.DeleteButton

/**
 * Each callback comes from the caller, and the page itself keeps no navigation or selection logic.
 */
@Composable
internal fun DirectDebitUpdateContractPage(
    onDelete: () -> Unit,
    onChangeBank: () -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val registrationViewModel = LocalDDViewModel.current
    val input = state(registrationViewModel)
    val registrationData = input.value.registrationState.data
    // While registration data is null, the whole page is skipped, including its redirect and error
    // handling.
    if (registrationData != null) {
        val contractViewModel = LocalContractViewModel.current
        val state = state(contractViewModel)
        // The update result is passed to the redirection handler, and the lambda reports back to
        // the contract view model once the redirect has been handled.
        ContractRedirectionHandler(state.value.updateContract, {
            contractViewModel.redirectionHandled()
        })
        // Errors shown here come from the contract update state, and are cleared there once shown.
        state.value.updateContract.showErrors {
            contractViewModel.clearErrors()
        }
        Column(
            Modifier.contentPaddings(),
            Arrangement.Top,
            Alignment.Start
        ) {
            ScreenToolbar(onBackPressed = onBackPressed) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ToolbarText(stringResource(R.string.direct_debit_update_contract_title))
                    // The weighted spacer takes the free width of the row, pushing the delete
                    // button to its right end.
                    Spacer(modifier = Modifier.weight(1f))
                    DeleteButton(onDelete)
                }
            }

            // The bank field is always enabled here, and its error flag is read from the
            // registration state rather than the contract state.
            ContractSetPaymentContent(
                state = registrationData,
                isBankEnabled = true,
                hasBankError = input.value.bankError,
                onSelectBank = {
                    onChangeBank()
                },
                onSelectMaxDailyTransactionCount = onSelectMaxDailyTransactionCount,
                onSelectMaxTransactionLimit = onSelectMaxTransactionLimit,
                onSelectContractDuration = onSelectContractDuration
            )

            // The weighted spacer fills the leftover column height, so the submit button sits at
            // the bottom. On tap, the bank, daily count, amount limit and duration must all be
            // selected in registrationData, because each is read with !! and a missing one throws.
            Spacer(modifier = Modifier.weight(1f))

            // The submit button shows its loading state while the contract update state is
            // Loading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                loading = state.value.updateContract is Loading,
                onClick = {
                    registrationViewModel.updateSubmitted()
                    contractViewModel.updateContract(
                        bank = registrationData.selectedBank!!,
                        maxDailyTransactionCount = registrationData.selectedMaxDailyTransactionCount!!,
                        transactionLimit = registrationData.selectedMaxTransactionAmount!!,
                        contractDuration = registrationData.selectedContractDuration!!,
                    )
                }) {
                Text(
                    text = stringResource(R.string.update_contract_btn_text),
                    style = MaterialTheme.typography.primaryTextButton
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, name = "DirectDebitUpdateContractPage")
internal fun DirectDebitUpdateContractPagePreview() {

}
