/*
 * Renders the direct-debit accept button and reacts to the contract submission state in
 * registrationState. Loading drives the button's spinner, errors are surfaced through showErrors,
 * and a returned response either opens a redirect URL or reports that registration is complete.
 */
package feature.directdebit.contract2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.directdebit.DirectDebitAcceptButton
import app.directdebit.nav.DirectDebitRoute
import app.snackbar.showErrors
import app.state.Loading
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

@Composable
fun ContractButton(
    currentPage: DirectDebitRoute,
    registrationState: DirectDebitRegistrationViewModel.RegistrationState,
    onRedirect: (String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    onErrorsShown: () -> Unit,
    onNavigateToNext: (DirectDebitRoute) -> Unit,
    modifier: Modifier = Modifier
) {
    // The button shows loading while the contract submission is still in its Loading.
    val isLoading = registrationState.contractSubmission is Loading
    registrationState.contractSubmission.showErrors(onShown = onErrorsShown)

    registrationState.contractSubmission.data?.let { submitResponse ->
        LaunchedEffect(submitResponse, onRegistrationCompleted) {
            when (submitResponse) {
                is SubmitContractResponse.Redirect -> onRedirect(submitResponse.redirectUrl)
                SubmitContractResponse.Completed -> onRegistrationCompleted()
                else -> Unit
            }
        }
    }

    DirectDebitAcceptButton(
        modifier = modifier,
        loading = isLoading,
        enabled = true,
        onClick = { onNavigateToNext(currentPage) }
    )
}
