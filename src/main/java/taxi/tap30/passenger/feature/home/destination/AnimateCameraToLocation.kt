/*
 * Moves the map camera to a given point, then refreshes the screen's status message for that
 * point. The camera animates to zoom 17 over 400. Once the animation finishes, a coroutine in the
 * fragment scope briefly blocks map touches and then asks the screen for the status message.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory

class AnimateCameraToLocation(
    private val lng: LatLng,
    private val screen: SelectNewDestinationScreen,
) : (BaseMap) -> Unit {
    override fun invoke(baseMap: BaseMap) {
        baseMap.camera.animate(
            CameraUpdateFactory.newLatLngZoom(lng, 17f),

            400,
            object : CameraAnimationCallback {
                override fun onFinish() {

                    // The follow-up runs only from onFinish, so an animation that is cancelled
                    // never updates the status message.
                    screen.fragmentScope.launch {
                        screen.mapState.applyOnMap { map ->
                            map.setMapTouchEnabled(false)
                        }
                        // Touch stays off for 200 ms, then is turned back on before the status
                        // message is requested.
                        delay(200)
                        screen.mapState.applyOnMap { map ->
                            map.setMapTouchEnabled(true)
                        }

                        // getStatusMessageContainer is called on the UI dispatcher with true as
                        // its second argument.
                        withContext(screen.coroutineContexts.uiDispatcher()) {
                            screen.getStatusMessageContainer(
                                lng,
                                true
                            )

                        }
                    }
                }

                // Left empty, so cancellation neither restores touch nor updates the status
                // message.
                override fun onCancel() {
                }
            }

        )
    }
}
