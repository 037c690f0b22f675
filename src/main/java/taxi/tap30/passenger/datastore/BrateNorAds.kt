package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ad shown while a driver is being found: header [title], [body] text, [image] and a [link]. */
data class BrateNorAds(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("image") val image: String?,
    @SerializedName("link") val link: AnnouncementLink?,
) : Serializable
