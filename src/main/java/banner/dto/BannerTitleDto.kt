/*
 * Banner title color and value parsed by Gson, converted by toBannerTitle.
 */
package banner.dto

import com.google.gson.annotations.SerializedName

data class BannerTitleDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("value")
    val value: String
)
