/*
 * Holds a payment transaction's url and token, and toString labels it PaymentTransaction.
 */
package app.plate.model

data class PaymentTransaction2(
    val url: String,
    val token: String
) {
    override fun toString(): String = "PaymentTransaction(url=$url, token=$token)"
}
