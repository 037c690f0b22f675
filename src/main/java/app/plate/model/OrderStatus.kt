package app.plate.model

/**
 * Where a parcel order stands, one value per [app.dto.OrderStatusDTO] the server sends.
 */
enum class OrderStatus {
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
