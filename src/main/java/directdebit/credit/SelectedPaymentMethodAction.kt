/*
 * No-op action handed to the selected sample payment row.
 */
package directdebit.credit

internal val SelectedPaymentMethodAction: () -> Unit = suspend@{}
