/*
 * Map section of AppConfigDto: a type string and a style URL.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApplicationMapConfigDTO(
    @SerializedName("type") val type: String,
    @SerializedName("styleUrl") val styleUrl: String
)
