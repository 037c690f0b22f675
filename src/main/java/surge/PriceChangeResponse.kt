/*
 * Gson shape of the server's reply to a surge price-change notice, holding only its message.
 */
package surge

import com.google.gson.annotations.SerializedName

data class PriceChangeResponse(
    @SerializedName("message") val message: String
)
