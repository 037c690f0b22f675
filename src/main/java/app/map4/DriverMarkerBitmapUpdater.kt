/*
 * Deferred map action that gives the controller's current driver marker a new bitmap on the given
 * map.
 */
package app.map4

import android.graphics.Bitmap
import app.map.api.BaseMap
import app.map6.MapController

internal class DriverMarkerBitmapUpdater(private val rideMapController: RideMapController,
                                                private val bitmap: Bitmap) : (MapController, BaseMap) -> Unit {
    override fun invoke(controller: MapController, map: BaseMap) {
        val marker = rideMapController.driverMarker
        marker.updateBitmap(map, bitmap)
    }
}
