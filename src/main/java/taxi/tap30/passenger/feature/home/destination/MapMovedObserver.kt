/*
 * Observes camera-move reasons and reports the map state's current location to the screen's
 * movement manager.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer
import com.zalrerex.cartographer.CameraMoveReason

internal class MapMovedObserver(private val screen: SelectNewDestinationScreen) : Observer<CameraMoveReason?> {
    override fun onChanged(reason: CameraMoveReason?) {
        // A null reason is ignored, so only real camera moves reach mapMoved.
        reason ?: return
        screen.mapMovementManager.mapMoved(screen.mapState.currentLocation())
    }
}
