/*
 * Animates the map camera to one point at zoom 17 over 400 ms, then hands the same point and
 * screen to MapAnimationCallback, which reacts when the animation ends.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory

class AnimateCameraToLatLng(
    private val lng: LatLng,
    private val screen: SelectDestinationScreen
) : (BaseMap) -> Unit {
    override fun invoke(baseMap: BaseMap) {
        baseMap.also { map ->
            map.camera.animate(
                CameraUpdateFactory.newLatLngZoom(lng, 17f),
                400,
                MapAnimationCallback(screen, lng)
            )
        }
    }
}
