package taxi.tap30.passenger.feature.home.origin.new_

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory

/**
 * After a 300 ms delay, animates the map Camera to the latLng coordinate by 17.0 zoom level.
 *
 * @property map App's Map
 * @property latLng Target coordinates
 */
private class UpdateLocationCameraAnimation(
    private val `map`: BaseMap,
    private val `latLng`: LatLng,
) : suspend (CoroutineScope)->Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends without blocking; if the coroutine is cancelled during the 300 ms wait, the
        // camera never moves.
        `delay`(
            300L,
        )
        // No animation listener is passed, so no callback follows its completion.
        `map`.`camera`.`animate`(
            CameraUpdateFactory.`newLatLngZoom`(
                `latLng`,
                17.0f,
            ),
        )
    }
}
