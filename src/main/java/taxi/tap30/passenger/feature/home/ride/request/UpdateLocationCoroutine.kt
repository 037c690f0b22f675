/*
 * Animates the map camera to a given coordinate at zoom 17 with a 0 third argument and a duration
 * argument of 500, reporting to the screen's animation callback.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.toLatLng

class UpdateLocationCoroutine(
    private val screen: RideRequestScreen,
    private val latLng: LatLng
) {
    suspend operator fun invoke() {
        // The coordinate is turned into a screen pixel and back, so the camera targets the point
        // the map resolves for that pixel.
        val destinationPixel = screen.mapState.coordinatesToScreen(latLng)
        val destinationCoordinates = screen.mapState.screenLocationToCoordinates(destinationPixel)
        screen.mapState.applyOnMap {
            // The animating flag is reset to false just before the camera animation starts.
            screen.isAnimatingToCoordinates.value = false
            camera.animate(
                CameraUpdateFactory.newLatLngZoom(destinationCoordinates.toLatLng(), 17f, 0f),
                500,
                screen.animationCallback
            )
        }
    }
}
