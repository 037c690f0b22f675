/*
 * Wraps a camera move to a coordinate as a function of controller and map, so it can run later
 * once both are available.
 */
package app.map4

import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback
import app.map6.MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class CameraAnimator(private val coordinate: Coordinates,
                                     private val zoom: Float?,
                                     private val callback: CameraAnimationCallback?) : (MapController, BaseMap) -> Unit {
    override fun invoke(controller: MapController, map: BaseMap) {
        // Both zoom and the animation callback may be null, and both are passed to animateTo
        // unchanged.
        controller.animateTo(coordinate.toLatLng(), zoom, callback, true)
    }
}
