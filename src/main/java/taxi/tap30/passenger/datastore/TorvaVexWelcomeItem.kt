package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * One page of a service's welcome screens.
 */
data class TorvaVexWelcomeItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
)
