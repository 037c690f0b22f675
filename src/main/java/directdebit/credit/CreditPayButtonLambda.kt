/*
 * Button content that shows the localized credit pay label, read from string resources rather than
 * hard-coded.
 */
package directdebit.credit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources4.R

internal val CreditPayButtonLambda: @Composable () -> Unit = suspend@{
    Text(stringResource(R.string.credit_pay_button))
}
