package app.map.api

/** Told when a camera animation ends, either finished or cancelled. */
interface CameraAnimationCallback {
    fun onCancel()

    fun onFinish()
}
