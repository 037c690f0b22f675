/*
 * Holds a ride request with a required origin; origin and destinations keep fixed Gson names
 * through SerializedName, the other fields carry no fixed name, and gateway defaults to CAB.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

@Keep
data class TorvaVexRequestData(
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    val serviceKey: TorvaVexServiceKey?,
    val waitingTime: Int,
    val hasReturn: Boolean,
    val gateway: Gateway = Gateway.CAB
) : Serializable
