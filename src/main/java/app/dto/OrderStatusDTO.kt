/*
 * Serializable enum of order states whose constants are encoded by their names by default.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data.OrderStatusDTO")
enum class OrderStatusDTO {
    /**
     * No constant has its own SerialName, so renaming any constant changes its encoded form.
     */
    SUBMITTED,
    FAILED_TO_FULFILL,
    ASSIGNED,
    DEPARTED_TO_SENDER,
    ARRIVED_TO_SENDER,
    SENDER_NO_SHOW,
    PICKED_UP,
    DEPARTED_TO_RECEIVER,
    ARRIVED_TO_RECEIVER,
    RECEIVER_NO_SHOW,
    FULFILLED,
    CANCELLED_BY_SENDER,
    CANCELLED_BY_DRIVER,
    CANCELLED_BY_AGENT,
    CANCELLED_BY_DRIVER_AFTER_PICKUP,
    FAILED_TO_ASSIGN
}
