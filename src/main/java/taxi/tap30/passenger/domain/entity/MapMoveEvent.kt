/*
 * Carries one map camera move's position, zoom, cause and projection handler as a map event.
 */
package taxi.tap30.passenger.domain.entity

import com.zalrerex.cartographer.CameraMoveReason
import app.map.api.ProjectionHandler

data class MapMoveEvent(
    val type: MapMoveEventType,
    val location: Coordinates?,
    val zoomLevel: Float?,
    val reason: CameraMoveReason,
    val projectionHandler: ProjectionHandler,
) : MapEvent() {
    /**
     * Only the API_GESTURE reason counts as user-caused.
     */
    fun isCausedByUser(): Boolean = reason == CameraMoveReason.API_GESTURE
}
