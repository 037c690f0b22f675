/*
 * Shows a toast when the payment data in the view-model state is a completed direct-debit effect,
 * and passes onSuccessShown to the toast's notify call.
 */
package directdebit.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitEffect
import app.resources4.StringResources
import app.snackbar.LocalToast

@Composable
fun DirectDebitPayment(
    state: DebitCreditViewModel.State,
    onSuccessShown: () -> Unit,
) {
    val data = state.payment.data
    val completedEffect = data as? DirectDebitEffect.Completed
    val toast = LocalToast.current
    val message = stringResource(StringResources.direct_debit_payment_completed)

    // Keyed on state.payment, so the check reruns only when the payment value changes, not on each
    // recomposition.
    LaunchedEffect(state.payment) {
        if (completedEffect != null) {
            toast.notify(message, onSuccessShown)
        }
    }
}
