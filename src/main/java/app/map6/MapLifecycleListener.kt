package app.map6

import app.map.api.BaseMap
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition

/**
 * A map controller's side of the map: camera events while it listens, and the map's
 * initialization and readiness.
 */
interface MapLifecycleListener {
    fun isListeningMapEvents(): Boolean

    fun name(): String

    fun onCameraIdle(reason: CameraMoveReason)

    fun onCameraMove(cameraPosition: CameraPosition, reason: CameraMoveReason)

    fun onCameraMoveStarted(reason: CameraMoveReason)

    fun onMapInitialized(map: BaseMap)

    fun onMapReady(map: BaseMap)
}
