/*
 * Shows the auto-charge explanation as one body2 text, with the amount formatted through the app's
 * localized helper before it is put into the string resource.
 */
package app.directdebit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.localized
import app.resources4.StringResources

/**
 * Tells what auto-charge does, naming the balance at which the credit is charged.
 */
@Composable
fun AutoChargeText(amount: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    // A null textAlign leaves Text's own default alignment in place.
    Text(
        text = stringResource(StringResources.direct_debit_registration_auto_charge_description, amount.localized(true)),
        modifier = modifier,
        style = MaterialTheme.typography.body2,
        textAlign = textAlign,
    )
}
