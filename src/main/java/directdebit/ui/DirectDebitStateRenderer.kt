/*
 * Picks the composable to show for a direct debit state and animates between states. An available
 * contract gets its disabled flag and status subtitle computed here before they go to the
 * registered content. An error falls back to the unregistered content.
 */
package directdebit.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.credit3.DirectDebitUiState

@Composable
fun DirectDebitStateRenderer(
    directDebitCreditState: DirectDebitUiState,
    registeredContent: @Composable (disabled: Boolean, subtitle: String, directDebitState: DirectDebitUiState.Available) -> Unit,
    unregisteredContent: @Composable () -> Unit
) {
    AnimatedContent(directDebitCreditState) { directDebitUiState: DirectDebitUiState ->
        when (directDebitUiState) {
            // Nothing is drawn while loading.
            DirectDebitUiState.Loading -> {}
            is DirectDebitUiState.Available -> {
                val disabled = isDisabled(directDebitUiState)
                val statusMessage = statusMessage(directDebitUiState)

                registeredContent(disabled, statusMessage, directDebitUiState)
            }

            is DirectDebitUiState.Error -> unregisteredContent()
        }
    }
}
