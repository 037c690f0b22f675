/*
 * Gson-mapped transaction reply: the token is required, while the url may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentOnlineTransactionDto(
    @SerializedName("url")
    val url: String?,
    @SerializedName("token")
    val token: String
)
