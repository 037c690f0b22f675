/*
 * Empty composable used as the button area of the first sample payment row.
 */
package directdebit.credit

import androidx.compose.runtime.Composable

internal val EmptyPaymentContentLambda: @Composable () -> Unit = suspend@{}
