/*
 * Wires a Mapbox map's camera events into a CameraPositionState. onAttached links the state and
 * registers three listeners. onRemoved and onCleared unregister the listeners and unlink the
 * state. Replacing the state hands the map link over to the new one.
 */
package app.map3

import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * The map's node in the map composition: attaches the camera position state to the map and keeps
 * its position and moving flag in step with the camera.
 */
class MapPropertiesNode(
    val map: MapboxMap,
    cameraPositionState: CameraPositionState,
    val styleUrl: String?,
    var layoutDirection: LayoutDirection,
) : MapLifecycle {
    var cameraPositionState: CameraPositionState = cameraPositionState
        set(value) {
            // Reassigning the same instance is skipped, which avoids detaching and reattaching the
            // map on it.
            if (value === field) return
            field.setMap(null)
            field = value
            value.setMap(map)
        }

    /**
     * The listeners read the current cameraPositionState property on each event, so a swapped-in
     * state gets later updates without registering them again.
     */
    private val moveStartedListener = MapboxMap.OnCameraMoveStartedListener { cameraPositionState.setMoving(true) }
    private val moveListener = MapboxMap.OnCameraMoveListener { cameraPositionState.rawPosition = map.cameraPosition }
    private val idleListener = MapboxMap.OnCameraIdleListener {
        cameraPositionState.setMoving(false)
        cameraPositionState.rawPosition = map.cameraPosition
    }

    private fun removeCameraListeners() {
        map.removeOnCameraMoveStartedListener(moveStartedListener)
        map.removeOnCameraMoveListener(moveListener)
        map.removeOnCameraIdleListener(idleListener)
    }

    override fun onAttached() {
        cameraPositionState.setMap(map)
        // Removing the listeners first keeps a repeated attach from registering each of them
        // twice.
        removeCameraListeners()
        map.addOnCameraMoveStartedListener(moveStartedListener)
        map.addOnCameraMoveListener(moveListener)
        map.addOnCameraIdleListener(idleListener)
    }

    override fun onRemoved() {
        removeCameraListeners()
        cameraPositionState.setMap(null)
    }

    override fun onCleared() {
        removeCameraListeners()
        cameraPositionState.setMap(null)
    }
}
