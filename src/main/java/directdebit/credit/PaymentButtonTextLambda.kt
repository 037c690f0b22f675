/*
 * Button area for the last sample payment row, showing a hard-coded text rather than a string
 * resource.
 */
package directdebit.credit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val PaymentButtonTextLambda: @Composable () -> Unit = suspend@{
    Text("جای دکمه")
}
