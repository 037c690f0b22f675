/*
 * Sealed result of a payment check with two cases, Sufficient and InSufficient, so an exhaustive
 * when over PaymentCheck must handle both.
 */
package app.payment

import taxi.tap30.passenger.domain.entity.PurchaseMethod

sealed class PaymentCheck {
    data class Sufficient(val purchaseMethod: PurchaseMethod, val price: Long) : PaymentCheck()
    data class InSufficient(
        val purchaseMethod: PurchaseMethod,
        val price: Int,
        val tip: Int? = null,
        val balance: Long,
        val passengerShare: Long,
    ) : PaymentCheck()
}
