/*
 * Gson-parsed banner button colors and title, converted to BannerButton by toBannerButton.
 */
package banner.dto

import com.google.gson.annotations.SerializedName

data class BannerButtonDto(
    @SerializedName("backgroundColor")
    val backgroundColor: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleColor")
    val titleColor: String
)
