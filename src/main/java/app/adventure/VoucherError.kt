/*
 * An error for voucher handling that keeps an optional error code next to its message.
 */
package app.adventure

import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode

data class VoucherError(val errorCode: VoucherErrorCode?,override val message: String?): Throwable(message) {
    /**
     * True only when an error code is present; VoucherError(null, "text") gives false.
     */
    fun isInputError() = errorCode != null
}
