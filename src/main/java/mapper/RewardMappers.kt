/*
 * Wraps a voucher code unchanged in the redeem request body.
 */
package mapper

import taxi.tap30.api.RedeemVoucherRequestDto

fun mapToAddRedeemVoucherRequestDto(voucherCode: String) = RedeemVoucherRequestDto(voucherCode)
