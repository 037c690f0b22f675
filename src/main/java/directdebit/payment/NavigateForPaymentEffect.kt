/*
 * Calls onNavigateToUrl when the payment data is a NavigateToUrl effect. For any other data it
 * returns before launching anything.
 */
package directdebit.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitEffect

@Composable
fun NavigateForPaymentEffect(
    state: DebitCreditViewModel.State,
    onNavigateToUrl: (String) -> Unit
) {
    val data = state.payment.data
    val url = (data as? DirectDebitEffect.NavigateToUrl)?.url ?: return
    
    // Keyed on the url, so each distinct url triggers one navigation call.
    LaunchedEffect(url) {
        onNavigateToUrl(url)
    }
}
