package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * One paragraph of a promotion or education page: a text with an optional image.
 */
data class Paragraph(
    @SerializedName("text")
    val text: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
)
