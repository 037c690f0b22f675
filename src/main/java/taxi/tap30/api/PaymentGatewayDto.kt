/*
 * A payment gateway the app can show: key, name, image URL and a type string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PaymentGatewayDto(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("type") val type: String
)
