/*
 * Retrofit endpoints for orders: a paged list, details, available dates, a price preview,
 * submission and cancellation, all as suspend calls.
 */
package order.data

import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {
    @GET("v1/orders")
    suspend fun getOrders(@Query("page") page: Int, @Query("pageSize") pageSize: Int): OrderListDTO

    @GET("v1/orders/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: String): GetOrderDetailsDTO

    @GET("v1/orders/available-dates")
    suspend fun getAvailableDates(): AvailableDatesDto

    /**
     * Sends both ends as separate latitude and longitude query values. The note goes out as the
     * description parameter, and Retrofit leaves it off when it is null.
     */
    @GET("v2.1/orders/preview")
    suspend fun getOrderPreview(
        @Query("fromLatitude") fromLatitude: Double,
        @Query("fromLongitude") fromLongitude: Double,
        @Query("toLatitude") toLatitude: Double,
        @Query("toLongitude") toLongitude: Double,
        @Query("timestamp") timestamp: Long,
        @Query("description") note: String?,
    ): OrderPreviewDtoV21

    /**
     * Returns raw JSON rather than a typed DTO.
     */
    @POST("v1/orders")
    suspend fun submit(@Body order: SubmitOrderDto): JsonElement

    @POST("v1/orders/cancel")
    suspend fun cancelOrder(@Body payload: ChangeOrderStatusPayloadDto)
}
