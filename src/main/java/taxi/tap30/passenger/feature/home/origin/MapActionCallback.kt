/*
 * Re-enables origin search on the screen whenever a camera animation ends, whether it completed or
 * was cancelled.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map.api.CameraAnimationCallback

class MapActionCallback(private val screen: SelectOriginScreen) : CameraAnimationCallback {
    override fun onCancel() {
        screen.originSearchEnabled.value = true
    }

    override fun onFinish() {
        screen.originSearchEnabled.value = true
    }

}
