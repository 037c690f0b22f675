/*
 * No-op click handler passed as onPaymentClicked to the first preview bottom bar.
 */
package directdebit.credit

internal val CreditBottomBarFirstAction: () -> Unit = suspend@{}
