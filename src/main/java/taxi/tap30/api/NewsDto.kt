/*
 * One news item: title, description, an image URL and a link shown with its text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewsDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("linkText") val linkText: String,
    @SerializedName("linkUrl") val linkUrl: String
)
