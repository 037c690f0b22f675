/*
 * No-op action handed to the sample payment row that also passes enabled = false.
 */
package directdebit.credit

internal val InactivePaymentMethodAction: () -> Unit = suspend@{}
