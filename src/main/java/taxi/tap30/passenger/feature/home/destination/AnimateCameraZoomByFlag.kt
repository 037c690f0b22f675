/*
 * Animates the camera to the given coordinates over 500 ms, picking the zoom level from a shared
 * mutable boolean holder.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Ref
import app.map.api.BaseMap
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class AnimateCameraZoomByFlag(private val flag: Ref.BooleanRef, private val coordinates: Coordinates) :
    (BaseMap) -> Unit {
    override fun invoke(baseMap: BaseMap) {
        baseMap.also { map ->
            val Animation_Duration = 500
            // The flag is read each time invoke runs, not when the object is built. False gives
            // zoom 17 with an extra argument of 0, and true gives zoom 15.
            if (!flag.element) {
                map.camera.animate(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(),
                    17f,
                    0f),
                    Animation_Duration)
            } else {
                map.camera.animate(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), 15f),
                    Animation_Duration)
            }
        }
    }
}
