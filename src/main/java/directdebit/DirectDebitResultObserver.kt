package directdebit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.state
import app.state.Success
import directdebit4.ClearContractSubmission

/**
 * When the bank reports the contract signed, the payment result is consumed and the contract page
 * is opened.
 */
@Composable
fun DirectDebitResultObserver(navigateToContract: () -> Unit) {
    val viewModel = LocalDDViewModel.current
    val paymentResult = viewModel.state().value.paymentResult
    LaunchedEffect(paymentResult) {
        if ((paymentResult as? Success)?.data?.isSuccess == true) {
            viewModel.applyState(ClearContractSubmission)
            navigateToContract()
        }
    }
}
