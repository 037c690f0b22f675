/*
 * Moves the map to the given point with a 500-duration camera animation at zoom 17. It hands the
 * screen's callback to the animation, which restores origin search when the animation ends.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng

class ResolveCoordinatesCoroutine(
    private val screen: SelectOriginScreen,
    private val latLng: LatLng
) {

    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // The point goes to screen space and back, so the camera targets the coordinates the map
        // itself reports for that pixel.
        val screenLocation = screen.mapState.coordinatesToScreen(latLng)
        val centerCoordinates = screen.mapState.screenLocationToCoordinates(screenLocation)
        screen.mapState.applyOnMap {
            // Stays disabled until the animation callback re-enables it
            screen.originSearchEnabled.value = false
            camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                    centerCoordinates.toLatLng(),
                    17f,
                    0f
                ),
                500,
                screen.screenCallback
            )
        }
    }

}
