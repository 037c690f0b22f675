/*
 * Tags a ride with a serializable kind whose id is the matching Tags constant name, so Urgent
 * gives the id "URGENT". Every shown subclass passes only an id, so payload stays null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class RideTag private constructor(
    @SerializedName("id") val id: String,
    @SerializedName("payload") val payload: RideTagPayload? = null
) : Serializable {

    /**
     * Kept from code shrinking because each constant's name becomes a serialized id.
     */
    @Keep
    enum class Tags {
        URGENT, INTER_CITY, AUTOMATIC_RETRY, PREBOOK, FORWARD_DISPATCH, UNKNOWN
    }

    object Unknown : RideTag(Tags.UNKNOWN.name)

    data class Urgent(val rideId: RideId) : RideTag(Tags.URGENT.name)

    object InterCity : RideTag(Tags.INTER_CITY.name)

    object AutomaticRetry : RideTag(Tags.AUTOMATIC_RETRY.name)

    data class Prebook(val prebookId: String) : RideTag(Tags.PREBOOK.name)

    object ForwardDispatch : RideTag(Tags.FORWARD_DISPATCH.name)

    /**
     * These functions share the singletons' names, so callers can write AutomaticRetry() as if
     * constructing a tag.
     */
    companion object {
        fun AutomaticRetry() = AutomaticRetry

        fun ForwardDispatch() = ForwardDispatch

        fun InterCity() = InterCity

        fun Unknown() = Unknown
    }
}
