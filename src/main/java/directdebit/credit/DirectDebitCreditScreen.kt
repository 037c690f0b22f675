/*
 * Renders a two-option payment method picker in Compose: a direct-debit option and a second option
 * titled by redit_ipg_payment_title, separated by a divider. The public DirectDebitCreditSelection
 * wraps a private composable in a top-start column and passes its state and callbacks straight
 * through. Both options read the single flag creditState.isDirectDebitSelected with opposite
 * values, so exactly one shows as selected. A radio tap only reports true or false through
 * onDirectDebitSelectionChanged, and the caller must update creditState for the selection to move.
 */
package directdebit.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.credit3.DebitCreditViewModel
import app.credit3.DirectDebitUiState
import app.resources4.DrawableResources
import app.resources4.StringResources
import app.ui.theme.contentPaddings

/**
 * isCreditDisabled greys out only the direct-debit option, while the second option always stays
 * selectable.
 */
@Composable
fun DirectDebitCreditSelection(
    isCreditDisabled: Boolean,
    statusMessage: String,
    creditState: DebitCreditViewModel.State,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    directDebitCreditState: DirectDebitUiState.Available,
    onCreditClick: (() -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DirectDebitCreditOptions(
            creditState = creditState,
            onDirectDebitSelectionChanged = onDirectDebitSelectionChanged,
            isCreditDisabled = isCreditDisabled,
            statusMessage = statusMessage,
            onCreditClick = onCreditClick,
        )
    }
}

@Composable
private fun DirectDebitCreditOptions(
    creditState: DebitCreditViewModel.State,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    isCreditDisabled: Boolean,
    statusMessage: String,
    onCreditClick: (() -> Unit)?,
) {
    Column(modifier = Modifier.padding(8.dp)) {
        // Direct-debit option, selected when the flag is true, with the caller's statusMessage as
        // its subtitle.
        CreditPaymentMethod(
            selected = creditState.isDirectDebitSelected,
            onRadioSelected = { onDirectDebitSelectionChanged(true) },
            enabled = !isCreditDisabled,
            title = stringResource(StringResources.credit_direct_debit_button_title),
            subtitle = statusMessage,
            buttonArea = {
                // The config icon is only shown when a click callback is provided
                onCreditClick?.let { clickCallback ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(MaterialTheme.shapes.small)
                            .clickable(
                                onClick = clickCallback,
                            )
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The 32dp box minus 4dp padding on each side leaves 24dp, so the icon
                        // fills the inner area exactly. The clip comes before clickable, so the
                        // ripple stays inside the small shape.
                        Image(
                            painter = painterResource(DrawableResources.ic_direct_debit_config),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            },
        )

        // Visual separator only; it holds no state.
        Divider(
            modifier = Modifier.contentPaddings().padding(vertical = 4.dp),
        )

        // Selected is the negated flag, so tapping this option reports false. It never disables
        // and has an empty button area.
        CreditPaymentMethod(
            selected = !creditState.isDirectDebitSelected,
            onRadioSelected = { onDirectDebitSelectionChanged(false) },
            enabled = true,
            title = stringResource(StringResources.redit_ipg_payment_title),
            subtitle = stringResource(StringResources.redit_ipg_payment_subtitle),
            buttonArea = {},
        )
    }
}
