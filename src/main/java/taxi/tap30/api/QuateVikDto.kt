/*
 * Holds a text and a URL, as the JSON keys text and url.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class QuateVikDto(
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
