/*
 * Represents an order submission outcome as either a success subclass or a failure subclass, each
 * wrapping its state payload, with serial names identifying the subclass.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.order.data.SubmitOrderResponseDto")
sealed class SubmitOrderResponseDto {
    @Serializable
    @SerialName("taxi.tapsi.pack.order.data.SubmitOrderResponseDto.SuccessfulOrderSubmissionDto")
    data class SuccessfulOrderSubmissionDto(val successfulOrderSubmission: SubmitOrderSuccessStateResponseDto): SubmitOrderResponseDto()

    /**
     * Serialized under the key failedOrderSubmission despite the Kotlin name failedOrderState.
     */
    @Serializable
    @SerialName("taxi.tapsi.pack.order.data.SubmitOrderResponseDto.FailedOrderSubmissionDto")
    data class FailedOrderSubmissionDto(@SerialName("failedOrderSubmission") val failedOrderState: SubmitOrderFailedStateResponseDto): SubmitOrderResponseDto()
}
