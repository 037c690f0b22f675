/*
 * Stores new camera bounds on the shared RideMapController and fits the camera to them at once
 * unless a fit is already pending. A further fit is throttled by lastMapTouchTime and lastStatus,
 * and boundsPending records that a fit is waiting.
 */
package app.map4

import app.map.api.BaseMap
import app.map6.MapController
import com.zalrerex.cartographer.LatLngBounds
import taxi.tap30.passenger.domain.entity.RideStatus

internal class CameraBoundsUpdater(private val bounds: LatLngBounds,
                                          private val rideMapController: RideMapController,
                                          private val callback: (Float) -> Unit,
                                          private val status: RideStatus?) : (MapController, BaseMap) -> Unit {
    override fun invoke(controller: MapController, map: BaseMap) {
        // Bounds equal to the stored ones do nothing, so repeated identical updates never move the
        // camera.
        if (bounds == rideMapController.bounds) return

        rideMapController.bounds = bounds
        if (!rideMapController.boundsPending) rideMapController.zoomToBounds(bounds, map, callback)

        // Re-fit only when the map was left untouched for 10 seconds or the ride status changed
        if (System.currentTimeMillis() - rideMapController.lastMapTouchTime < 10000L
                && status == rideMapController.lastStatus
        ) return

        rideMapController.updateLastMapTouch()
        // For example, with a touch 4 seconds ago and the same status, the method returned above
        // without this pending fit.
        if (rideMapController.boundsPending) {
            rideMapController.zoomToBounds(bounds, map, callback)
        }
        rideMapController.boundsPending = true
    }
}
