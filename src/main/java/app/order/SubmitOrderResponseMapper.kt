/*
 * Turns the raw JSON reply to an order submission into a SubmitOrderResult. Whether a top-level
 * failedOrderSubmission key is present decides which DTO shape is decoded. The nested fields of
 * the decoded DTO are then copied into the matching result case.
 */
package app.order

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import order.data.SubmitOrderResponseDto

class SubmitOrderResponseMapper(private val json: Json) {
    fun toSubmitOrderResponse(jsonElement: JsonElement): SubmitOrderResult {
        // jsonObject throws if the element is not a JSON object, and decoding errors from either
        // branch also reach the caller.
        return if (jsonElement.jsonObject.containsKey("failedOrderSubmission")) {
            val response = json.decodeFromJsonElement<SubmitOrderResponseDto.FailedOrderSubmissionDto>(
                deserializer = SubmitOrderResponseDto.FailedOrderSubmissionDto.serializer(),
                element = jsonElement
            )
            // The failure result carries the credit difference, a url, a token and the order id.
            SubmitOrderResult.FailedOrderSubmission(
                creditDifference = response.failedOrderState.creditDifference,
                url = response.failedOrderState.url,
                token = response.failedOrderState.token,
                orderId = response.failedOrderState.orderId
            )
        } else {
            val response =
                json.decodeFromJsonElement<SubmitOrderResponseDto.SuccessfulOrderSubmissionDto>(
                    deserializer = SubmitOrderResponseDto.SuccessfulOrderSubmissionDto.serializer(),
                    element = jsonElement
                )
            // The success result keeps only the order id.
            SubmitOrderResult.SuccessfulOrderSubmission(
                orderId = response.successfulOrderSubmission.orderId
            )
        }
    }
}
