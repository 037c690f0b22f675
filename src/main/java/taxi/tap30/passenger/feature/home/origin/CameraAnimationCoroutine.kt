/*
 * Waits 300 ms, then animates the map camera to the given point at zoom 17.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay

class CameraAnimationCoroutine(
    private val map: BaseMap,
    private val latLng: LatLng
) {

    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during this delay, the animation never starts.
        delay(300L)
        map.camera.animate(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }

}
