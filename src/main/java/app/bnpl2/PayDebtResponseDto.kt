/*
 * Gson model for a debt payment reply, holding a redirect link and a token.
 */
package app.bnpl2

import com.google.gson.annotations.SerializedName

data class PayDebtResponseDto(
    @SerializedName(value = "redirectLink") val redirectLink: String,
    @SerializedName(value = "token") val token: String,
)
