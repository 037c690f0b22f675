/*
 * Map callback that moves the camera of the given map to a location fixed at construction, with an
 * animated update.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng
import app.map6.MapController
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory

class AnimateCameraToLocation(private val location: LatLng) : Function2<MapController, BaseMap, Unit> {
    override fun invoke(
        mapController: MapController,
        map: BaseMap,
    ) {
        // Only the BaseMap's camera is used here, at zoom 17.0; the MapController argument plays
        // no part in the result.
        map.camera.animate(CameraUpdateFactory.newLatLngZoom(location, 17.0F, 0.0F))
    }
}
