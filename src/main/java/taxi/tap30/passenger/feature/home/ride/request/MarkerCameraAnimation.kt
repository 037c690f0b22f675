/*
 * Waits 300 ms, then animates the given map's camera to latLng at zoom 17, without a move
 * listener.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory

internal class MarkerCameraAnimation(private val map: BaseMap, private val latLng: LatLng) {

    suspend operator fun invoke() {
        // Cancellable wait; cancelling here skips the animation.
        delay(300L)
        map.camera.animate(
            CameraUpdateFactory.newLatLngZoom(latLng, 17f),
        )
    }
}
