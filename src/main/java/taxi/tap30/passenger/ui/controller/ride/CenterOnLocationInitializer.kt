/*
 * Map-initialization callback that moves the camera to a location captured at construction, taking
 * the two map objects as arguments when it runs.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import app.map6.MapController

/**
 * Centers the map camera on the given location
 */
class CenterOnLocationInitializer(
    private val latLng: LatLng,
) : (MapController, BaseMap) -> Unit {
    override fun invoke(controller: MapController, mapController: BaseMap) {
        // Zoom level 17 is fixed here, so every use lands at the same zoom.
        val center = CameraUpdateFactory.newLatLngZoom(latLng, 17f, 0f)
        // Animating rather than jumping pans the camera smoothly to the target.
        mapController.camera.animate(center)
    }
}
