/*
 * Reports the map's current camera zoom to a callback when a camera animation ends, whether it
 * finished or was cancelled.
 */
package app.map4

import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback

internal class CameraAnimationListener(private val callback: (Float) -> Unit,
                                              private val map: BaseMap) : CameraAnimationCallback {
    override fun onCancel() {
        callback(map.cameraPosition.zoom)
    }

    override fun onFinish() {
        callback(map.cameraPosition.zoom)
    }
}
