/*
 * Holds one banner parsed by Gson, nesting button, style, text and title objects read from the
 * JSON keys "button", "style", "text" and "title".
 */
package banner.dto

import com.google.gson.annotations.SerializedName

/**
 * Button, link and text are nullable, so toBanner passes them through as null when absent.
 */
data class BannerDto(
    @SerializedName("bannerImage")
    val bannerImage: String,
    @SerializedName("button")
    val bannerButtonDto: BannerButtonDto?,
    @SerializedName("clickable")
    val clickable: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("link")
    val link: String?,
    @SerializedName("style")
    val bannerStyleDto: BannerStyleDto,
    @SerializedName("text")
    val bannerTextDto: BannerTextDto?,
    @SerializedName("title")
    val bannerTitleDto: BannerTitleDto
)
