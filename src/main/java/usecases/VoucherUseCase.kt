package usecases

import app.order.preview.VoucherRepository

/** Applies a voucher code to the sender's next order. */
class VoucherUseCase(private val voucherRepository: VoucherRepository) {
    suspend operator fun invoke(couponCode: String) = voucherRepository.setVoucherCode(couponCode)
}
