/*
 * Moves the map camera toward the nearest street given by the nearby state. When such a street is
 * known, CameraUtils is asked to animate there, on the condition that the zoom is above 14.5 and
 * the camera target is not already close to the street.
 */
package label

import app.map.api.BaseMap
import camera.CameraUtils
import nearby.viewmodel.AbstractNearbyViewModel
import app.map.StickToRoadHandler

class RideMapLabelStickiness(private val tap30Map: BaseMap) : StickToRoadHandler {

    private fun isZoomedInEnough(map: BaseMap) = map.camera.cameraPosition.zoom > 14.5f

    override fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.State) {
        val map = tap30Map
        val target = currentNearbyState.nearestStreet
        if (target != null) {
            CameraUtils.conditionalAnimateTo(map, target) {
                isZoomedInEnough(map) &&
                        CameraUtils.isNotCloseTo(map.cameraPosition.target, target)
            }
        }
    }
}
