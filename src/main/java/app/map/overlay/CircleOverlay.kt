/*
 * Holds a map circle's radius, center, fill color, alpha and visibility, mirroring each assignment
 * to the attached delegate; with no delegate only the local field changes.
 */
package app.map.overlay

import com.zalrerex.cartographer.LatLng

class CircleOverlay(
    radius: Double,
    marker: LatLng,
    fillColor: Int? = null,
    alpha: Float? = null,
    visible: Boolean = true
) : DelegatingOverlay<CircleHandle>(), CircleHandle {

    override var radius: Double = radius
        set(value) {
            field = value
            delegate?.radius = value
        }

    override var marker: LatLng = marker
        set(value) {
            field = value
            delegate?.marker = value

        }

    override var fillColor: Int? = fillColor
        set(value) {
            field = value
            delegate?.fillColor = value
        }

    /**
     * A null alpha argument falls back to 1, fully opaque.
     */
    override var alpha: Float = alpha ?: 1F
        set(value) {
            field = value
            delegate?.alpha = value
        }

    /**
     * Keeps its own value rather than reading the delegate.
     */
    override var visible = visible
        set(value) {
            field = value
            delegate?.visible = value
        }
}
