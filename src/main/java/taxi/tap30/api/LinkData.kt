package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of a link push: its text, the page it opens and an optional picture. */
data class LinkData(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String?,
    @SerializedName("mediaUrl") val mediaUrl: String?,
) : Serializable
