/*
 * Map callback that moves the camera to fixed coordinates at zoom 17, after turning off the
 * screen's stick-camera flag and passing the screen's camera listener to the animation.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class MapCameraMoveAction(private val screen: RideRequestScreen, private val coordinates: Coordinates) :
    (BaseMap) -> Unit {

    override fun invoke(map: BaseMap) {
        // Set before animate is called, so code reading the flag during the camera move already
        // sees false.
        screen.shouldStickCamera.value = false
        map.camera.animate(
            CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), 17f),
            cameraMoveListener = screen.cameraListener
        )
    }
}
