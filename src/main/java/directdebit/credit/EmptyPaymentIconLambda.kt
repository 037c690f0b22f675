/*
 * Empty composable used as the button area of the selected sample payment row.
 */
package directdebit.credit

import androidx.compose.runtime.Composable

internal val EmptyPaymentIconLambda: @Composable () -> Unit = suspend@{}
