/*
 * Sets a voucher by wrapping the coupon code in a request object for the voucher API.
 */
package order.data

import app.order.preview.VoucherRepository

class VoucherRepositoryImpl(
    private val voucherAPI: VoucherApi
) : VoucherRepository {

    override suspend fun setVoucherCode(couponCode: String) {
        voucherAPI.setVoucherCode(VoucherRequestParam(couponCode))
    }
}
