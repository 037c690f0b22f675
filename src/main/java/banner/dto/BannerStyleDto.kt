/*
 * Banner style parsed by Gson, with backgroundColor read from the JSON key "backGroundColor".
 */
package banner.dto

import com.google.gson.annotations.SerializedName

data class BannerStyleDto(
    @SerializedName("backGroundColor")
    val backgroundColor: String,
    @SerializedName("isFullWidth")
    val isFullWidth: Boolean?
)
