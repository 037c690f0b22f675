/*
 * Serializable arguments for a destination screen: a camera center falls back from selection to
 * last destination to origin.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class DestinationScreenParams(
    val origin: Coordinates?,
    val destinations: List<Coordinates>,
    val selectedCoordinates: Coordinates? = null,
    val cameraCenter: Coordinates? = selectedCoordinates ?: destinations.lastOrNull() ?: origin,
    val waitingTime: Int,
    val hasReturn: Boolean,
) : Serializable {
    /**
     * True when the center equals origin, e.g. no selection and no destinations, or all three
     * null.
     */
    val shouldCameraCenterAnimate = cameraCenter == origin
}
