package app.order.ui

/** The four looks an order's status card takes; [getGeneralOrderStatus] maps each order status to one. */
enum class GeneralOrderStatus {
    IN_PROGRESS,
    ERROR,
    SUCCEED,
    NEUTRAL,
}
