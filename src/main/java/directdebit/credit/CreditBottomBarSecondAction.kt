/*
 * No-op click handler passed as onPaymentClicked to the second preview bottom bar.
 */
package directdebit.credit

internal val CreditBottomBarSecondAction: () -> Unit = suspend@{}
