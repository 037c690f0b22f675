/*
 * Posts a voucher code through Retrofit; the call returns no body.
 */
package order.data

import retrofit2.http.Body
import retrofit2.http.POST

interface VoucherApi {
    @POST("v1/voucher")
    suspend fun setVoucherCode(@Body voucher: VoucherRequestParam)
}
