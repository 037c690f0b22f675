package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A full-page announcement, shown on the home page up to [displayLimit] times. */
data class FullPageAnnouncement(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("image") val image: String,
    @SerializedName("link") val link: AnnouncementLink?,
    @SerializedName("displayLimit") val displayLimit: Int,
) : Serializable
