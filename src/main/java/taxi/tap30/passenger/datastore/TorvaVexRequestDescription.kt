package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the request-description step of a service shows: its title, text and the input's hint.
 */
data class TorvaVexRequestDescription(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("hint")
    val hint: String
) : Serializable, TorvaVexRequestOption
