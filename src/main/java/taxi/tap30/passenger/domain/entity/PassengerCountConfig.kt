/*
 * The largest passenger count allowed, read from the maxPassengerCount JSON field; it may be null.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerCountConfig(
    @SerializedName("maxPassengerCount")
    val maxPassengerCount: Int?
) : Serializable
