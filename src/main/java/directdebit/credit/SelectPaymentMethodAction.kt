/*
 * No-op action handed to the first sample payment row, which is enabled and not selected.
 */
package directdebit.credit

internal val SelectPaymentMethodAction: () -> Unit = suspend@{}
