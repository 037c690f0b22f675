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
            if (value === field) return
            field.setMap(null)
            field = value
            value.setMap(map)
        }

    override fun onAttached() {
        cameraPositionState.setMap(map)
        map.addOnCameraMoveStartedListener { cameraPositionState.setMoving(true) }
        map.addOnCameraMoveListener { cameraPositionState.rawPosition = map.cameraPosition }
        map.addOnCameraIdleListener {
            cameraPositionState.setMoving(false)
            cameraPositionState.rawPosition = map.cameraPosition
        }
    }

    override fun onRemoved() {
        cameraPositionState.setMap(null)
    }

    override fun onCleared() {
        cameraPositionState.setMap(null)
    }
}
