/*
 * Sends a voucher code to redeem under the key voucher.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequestDto(
    @SerializedName("voucher") val voucher: String
)
