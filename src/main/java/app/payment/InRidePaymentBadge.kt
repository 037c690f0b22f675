/*
 * State for the in-ride payment badge; only price has no default.
 */
package app.payment

data class InRidePaymentBadge(
    val buttonTextRes: Int? = null,
    val redBadgeRes: Int? = null,
    val greenBadgeRes: Int? = null,
    val price: Long,
    val isLoading: Boolean = false,
    val shouldShowBadge: Boolean = false,
)
