package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/** What the origin screen opens with when it is reached back from a chosen route. */
@Keep
data class OriginScreenParams(
    val origin: Coordinates?,
    val destinations: List<Coordinates>,
    val waitingTime: Int,
    val hasReturn: Boolean,
) : Serializable
