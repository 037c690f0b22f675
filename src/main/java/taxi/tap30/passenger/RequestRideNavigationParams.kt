/*
 * Carries the optional origin, ordered destinations and optional selected point for ride-request
 * navigation, and derives from them the camera center and which point is being edited.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway

@Keep
data class RequestRideNavigationParams(
        val origin: Coordinates?,
        val destinations: List<Coordinates>,
        val selectedCoordinates: Coordinates? = null,
        val cameraCenter: Coordinates? = selectedCoordinates ?: destinations.lastOrNull()
        ?: origin,
        val serviceKey: TorvaVexServiceKey? = null,
        val waitingTime: Int,
        val hasReturn: Boolean,
        val isAddingDestination: Boolean = false,
        val doesDestinationNeedConfirm: Boolean = false,
        val gateway: Gateway = Gateway.CAB
) : Serializable {
    /**
     * Stored once at construction, unlike the getters below; with no selection and no
     * destinations, cameraCenter falls back to origin, which makes this true.
     */
    val shouldCameraCenterAnimate = cameraCenter == origin
    val isEditing get() = (hasOrigin() && isEditingOrigin) || (hasDestination() && isEditingDestination)
    val isEditingDestination get() = hasDestination() && (selectedCoordinates != null) && !(isAddingDestination)
    val isEditingOrigin get() = (origin != null) && (selectedCoordinates == origin)
    fun hasOrigin() = origin != null
    fun hasDestination() = destinations.isNotEmpty()
    fun editDestinationIndex(): Int? {
        // indexOf returns the first equal entry, so duplicate destinations map to the lowest
        // index; -1, which includes a null selection, becomes null.
        val destinationIndex = destinations.indexOf(selectedCoordinates)
        return if (destinationIndex >= 0) destinationIndex else null
    }
}
