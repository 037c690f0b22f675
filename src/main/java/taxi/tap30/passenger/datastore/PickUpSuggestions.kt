package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates
import java.io.Serializable

/** A nearby pick-up point the server suggests for a service, with its prices and extra ETA. */
@Keep
data class PickUpSuggestions(
    @SerializedName("location") val location: Coordinates,
    @SerializedName("prices") val prices: List<TorvaVexServicePrice>,
    @SerializedName("eta") val eta: Long?
) : Serializable
