/*
 * Serializable request body for submitting an order.
 */
package order.data

import app.dto.PackageDetailsDTO
import app.dto.ReceiverDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderToken, packageDetails, senderAddress and receiverAddress serialize as token, package,
 * sender and receiver, and packageDetails may be null.
 */
@Serializable
data class SubmitOrderDto(
    @SerialName("token")
    val orderToken: String,
    val timeslotId: String,
    @SerialName("package")
    val packageDetails: PackageDetailsDTO?,
    @SerialName("sender")
    val senderAddress: SenderAddressDto,
    @SerialName("receiver")
    val receiverAddress: ReceiverDto
)
