/*
 * Visibility flags for further payment options, all false by default.
 */
package app.payment

data class MorePaymentMethods(
    val shouldShow: Boolean = false,
    val showDirectDebit: Boolean = false,
    val showBNPL: Boolean = false,
    val showBralaVex: Boolean = false
)
