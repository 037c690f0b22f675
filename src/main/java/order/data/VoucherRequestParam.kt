/*
 * Serializable request body carrying the coupon code sent when setting a voucher.
 */
package order.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("taxi.tapsi.pack.order.data.VoucherRequestParam")
data class VoucherRequestParam(
    val couponCode: String
)
