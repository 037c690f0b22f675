package app.googlemap

import app.map.api.CameraAnimationCallback

class GestureRestoringCallback(
    private val callback: CameraAnimationCallback?,
    private val controller: GoogleCameraController,
    private val zoomGesturesEnabled: Boolean,
) : CameraAnimationCallback {
    override fun onCancel() {
        callback?.onCancel()
        controller.googleMap.uiSettings.setAllGesturesEnabled(zoomGesturesEnabled)
        controller.googleMap.uiSettings.isRotateGesturesEnabled = false
    }

    /**
     * Runs the caller's onFinish first, then sets every gesture to the saved zoom-gesture flag;
     * rotation stays off, as GoogleMapWrapper.bindMapListeners set it.
     */
    override fun onFinish() {
        callback?.onFinish()
        controller.googleMap.uiSettings.setAllGesturesEnabled(zoomGesturesEnabled)
        controller.googleMap.uiSettings.isRotateGesturesEnabled = false
    }
}
