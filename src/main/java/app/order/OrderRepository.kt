package app.order

import order.data.AvailableDatesDto

/**
 * The sender's parcel orders: listing, details, the dates and preview to order from, submitting and
 * cancelling.
 */
interface OrderRepository {
    suspend fun getOrders(page: Int, pageSize: Int): List<Order>

    suspend fun getOrderDetails(orderId: String): OrderDetails

    suspend fun getAvailableDates(): AvailableDatesDto

    suspend fun getOrderPreview(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double,
        timestamp: Long,
        note: String?
    ): OrderPreview

    suspend fun submitOrder(model: SubmitOrderModel): SubmitOrderResult

    suspend fun cancelOrder(orderId: String)
}
