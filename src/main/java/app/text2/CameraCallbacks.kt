package app.text2

import app.map.api.CameraAnimationCallback

/** A camera animation callback that does nothing. */
fun emptyCallback(): CameraAnimationCallback = object : CameraAnimationCallback {
    override fun onCancel() {}

    override fun onFinish() {}
}

/** Runs [finally_] when the animation ends, whether finished or cancelled. */
abstract class FinallyCallback : CameraAnimationCallback {
    abstract fun finally_()

    override fun onCancel() = finally_()

    override fun onFinish() = finally_()
}
