/*
 * Implements OrderRepository by forwarding each call to OrdersApi and converting the returned DTOs
 * into domain models with extension functions. Submission responses go through the injected
 * SubmitOrderResponseMapper instead. getAvailableDates returns the API's DTO unmapped. The class
 * keeps no state beyond its two dependencies.
 */
package order.data

import app.order.Order
import app.order.OrderDetails
import app.order.OrderPreview
import app.order.OrderRepository
import app.order.SubmitOrderModel
import app.order.SubmitOrderResponseMapper
import app.order.SubmitOrderResult
import app.order.mapToOrderPreview
import app.order.toOrder
import app.order.toSubmitOrderDTO
import app.plate.model.toAddress
import app.plate.model.toDriver
import app.plate.model.toPackage
import app.plate.model.toPrice
import app.plate.model.toReceiver
import app.plate.model.toStatusInfo
import app.plate.model.toTimeSlot

class RemoteOrderRepository(
    val ordersAPI: OrdersApi,
    val submitOrderResponseMapper: SubmitOrderResponseMapper
) : OrderRepository {
    /**
     * Page and page size reach the API unchanged, and each entry in the response's orders list
     * maps to one Order, so an empty page gives an empty list.
     */
    override suspend fun getOrders(page: Int, pageSize: Int): List<Order> {
        return ordersAPI.getOrders(
            page = page,
            pageSize = pageSize
        ).orders.map { it.toOrder() }
    }

    /**
     * Built field by field: ETAs, deadline, timestamps, ids and cancellable pass through
     * unconverted, and a null driver stays null instead of being mapped.
     */
    override suspend fun getOrderDetails(orderId: String): OrderDetails {
        val item = ordersAPI.getOrderDetails(orderId).order

        return OrderDetails(
            address = item.origin.toAddress(),
            receiver = item.receiver.toReceiver(),
            timeSlot = item.timeSlot.toTimeSlot(),
            etaToOrigin = item.etaToOrigin,
            etaToDestination = item.etaToDestination,
            packageHandoverDeadline = item.packageHandoverDeadline,
            createdAt = item.createdAt,
            orderId = item.orderId,
            orderCode = item.orderCode,
            statusInfo = item.statusInfo.toStatusInfo(),
            driver = item.driver?.toDriver(),
            packageDetails = item.packageDetails.toPackage(),
            price = item.price.toPrice(),
            cancellable = item.cancellable
        )
    }

    override suspend fun getAvailableDates(): AvailableDatesDto {
        return ordersAPI.getAvailableDates()
    }

    override suspend fun getOrderPreview(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double,
        timestamp: Long,
        note: String?
    ): OrderPreview {
        return ordersAPI.getOrderPreview(
            fromLatitude = fromLatitude,
            fromLongitude = fromLongitude,
            toLatitude = toLatitude,
            toLongitude = toLongitude,
            timestamp = timestamp,
            note = note
        ).mapToOrderPreview()
    }

    /**
     * The model becomes a DTO before the call, and the injected mapper turns the raw API reply
     * into the result.
     */
    override suspend fun submitOrder(model: SubmitOrderModel): SubmitOrderResult {
        val data = model.toSubmitOrderDTO()
        return submitOrderResponseMapper.toSubmitOrderResponse(ordersAPI.submit(data))
    }

    /**
     * The single id is wrapped in a one-element payload list, and the API's reply is discarded.
     */
    override suspend fun cancelOrder(orderId: String) {
        ordersAPI.cancelOrder(
            ChangeOrderStatusPayloadDto(
                payload = listOf(
                    OrderIdPayloadDto(orderId = orderId)
                )
            )
        )
    }
}
