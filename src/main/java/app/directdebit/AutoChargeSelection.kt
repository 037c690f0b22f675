/*
 * Shows the auto-charge option as a selectable card that animates in and out with the visible
 * flag. The card text is the formatted amount followed by a limit label. The selected state comes
 * from the caller, and a tap only calls back, so the caller owns the selection and must update it.
 */
package app.directdebit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.compose.localized
import app.resources.R

@Composable
fun AutoChargeSelectionButton(
    visible: Boolean,
    amount: Int?,
    selected: Boolean,
    onAutoChargeSelectionClicked: () -> Unit
){
    AnimatedVisibility(visible = visible) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // localized(true) runs only when amount is not null. This local shadows the parameter
            // for the rest of the block.
            val amount = amount?.localized(true)
            DirectDebitSelectCard(
                currentValue = "$amount ${stringResource(R.string.direct_debit_limit_toman_label)}",
                showTapsiPreference = false,
                isSelected = selected,
                labelTitle = stringResource(R.string.direct_debit_registration_auto_charge_label),
                onClick = { onAutoChargeSelectionClicked() }
            )
        }
    }
}
