/*
 * Empty composable used as the button area of the disabled sample payment row.
 */
package directdebit.credit

import androidx.compose.runtime.Composable

internal val EmptyPaymentTrailingLambda: @Composable () -> Unit = suspend@{}
