package taxi.tap30.passenger.feature.ride.tip

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.RideOptionality

/** The FAQ question a question screen shows, passed to it as a navigation argument. */
data class FaqQuestionScreenData(
    val id: String,
    val title: String,
    val guide: String?,
    val ticketable: Boolean,
    val rideOptionality: RideOptionality,
) : Serializable
