/*
 * Banner text color and value parsed by Gson, converted by toBannerText.
 */
package banner.dto

import com.google.gson.annotations.SerializedName

data class BannerTextDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("value")
    val value: String
)
