package taxi.tap30.passenger.domain.entity

/**
 * Represent payment transaction
 *
 * @param url gateway url
 * @param token transaction token
 */
data class PaymentTransaction(
    val url: String?,
    val token: String,
    val type: PaymentTransactionType
) {
    /**
     * Null when url is null; url "/pay" with token "abc" gives "/pay?token=abc".
     */
    fun fullUrl() =
        url?.plus("?token=$token")
}
