package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The loyalty club banner an announcement carries; the stores keep and hand it on whole. The home
 * screen shows [image] and opens [link] when there is one.
 */
data class LoyaltyClubBanner(
    @SerializedName("image") val image: String,
    @SerializedName("link") val link: Link? = null
) : Serializable {
    data class Link(@SerializedName("url") val url: String) : Serializable
}
