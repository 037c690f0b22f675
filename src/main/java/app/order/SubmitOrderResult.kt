/*
 * Models a submission outcome: success with an order id, or failure with token, order id and
 * optional details.
 */
package app.order

sealed class SubmitOrderResult {
    data class SuccessfulOrderSubmission(
        val orderId: String,
    ) : SubmitOrderResult()

    data class FailedOrderSubmission(
        val creditDifference: String?,
        val url: String?,
        val token: String,
        val orderId: String,
    ) : SubmitOrderResult()
}
