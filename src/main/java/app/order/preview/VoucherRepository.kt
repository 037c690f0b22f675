/*
 * Sets the voucher from a coupon code string and suspends while it does so.
 */
package app.order.preview

interface VoucherRepository {
    suspend fun setVoucherCode(couponCode: String)
}
