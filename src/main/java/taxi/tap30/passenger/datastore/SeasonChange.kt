package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tier change at a season's end, shown once on the tier-upgrade screen.
 */
data class SeasonChange(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
) : Serializable
