/*
 * Deferred map action that removes the controller's driver marker from the given map.
 */
package app.map4

import app.map.api.BaseMap

internal class DriverMarkerRemover(private val rideMapController: RideMapController) : (BaseMap) -> Unit {
    override fun invoke(map: BaseMap) {
        rideMapController.driverMarker.remove(map)
    }
}
