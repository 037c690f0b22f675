/*
 * Holds a payment's success flag plus an optional, nullable message.
 */
package directdebit

data class PaymentResult(val isSuccess: Boolean, val message: String?) {
    override fun toString(): String = "PaymentResult(isSuccess=$isSuccess, message=$message)"
}
