/*
 * Wraps a camera update as a BaseEvent. By default it propagates and has no animation callback
 * unless one is passed.
 */
package taxi.tap30.passenger.domain.entity

import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory

data class MapAnimateRequest(
    val cameraUpdate: CameraUpdateFactory,
    val propagate: Boolean = true,
    val cancelableCallback: CameraAnimationCallback? = null
) : BaseEvent()
