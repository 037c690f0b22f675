/*
 * The message the server returns after a voucher is redeemed.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponseDto(
    @SerializedName("successMessage") val successMessage: String
)
