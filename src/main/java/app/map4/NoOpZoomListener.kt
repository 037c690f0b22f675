package app.map4

/**
 * Zoom callback for camera moves whose resulting zoom isn't needed.
 */
internal object NoOpZoomListener : (Float) -> Unit {
    override fun invoke(zoom: Float) {
        // It does nothing.
    }
}
