/*
 * No-op action handed to the sample payment row whose button area shows text.
 */
package directdebit.credit

internal val ManagePaymentMethodAction: () -> Unit = suspend@{}
