package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An announcement shown on the home page: a text or image banner, opening [link] when tapped. */
data class HomePageItem(
    @SerializedName("id") val id: String,
    @SerializedName("tag") val tag: AnnouncementTag,
    @SerializedName("link") val link: AnnouncementLink?,
) : Serializable

/** How a home-page announcement looks: [type] is "TEXT" or "IMAGE". */
data class AnnouncementTag(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("clickable") val clickable: Boolean,
    @SerializedName("theme") val theme: AnnouncementTheme?,
) : Serializable

/** Colours of an announcement, as strings `android.graphics.Color.parseColor` reads. */
data class AnnouncementTheme(
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("tintColor") val tintColor: String?,
) : Serializable

/** Where an announcement leads. */
data class AnnouncementLink(
    @SerializedName("title") val title: LinkTitle,
    @SerializedName("url") val url: String,
) : Serializable {
    data class LinkTitle(@SerializedName("text") val text: String) : Serializable
}
