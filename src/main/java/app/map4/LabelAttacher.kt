/*
 * Positions an origin or destination time label over a coordinate, attaches it once and records it
 * as pending on the shared RideMapController. If the view is already measured, it is placed right
 * away; otherwise a one-shot LabelLayoutListener places it after the next layout.
 */
package app.map4

import androidx.core.view.ViewCompat
import app.map.api.BaseMap
import app.map.overlay.CustomViewHolder
import app.map4.RideMapController.MapLabelKind
import app.map4.RideMapController.TimeLabelAttributes
import com.zalrerex.cartographer.LatLng

internal class LabelAttacher(private val latLng: LatLng,
                                    private val label: CustomViewHolder,
                                    private val attributes: TimeLabelAttributes,
                                    private val kind: MapLabelKind,
                                    private val controller: RideMapController) : (BaseMap) -> Unit {
    override fun invoke(map: BaseMap) {
        // The screen point is projected now, so a deferred layout still uses this point even if
        // the camera moves first.
        val point = map.projectionHandler.toScreenLocation(latLng)
        val view = label.customView
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            controller.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
            attributes.timeLabelPoint = latLng
            attributes.timeLabelWidth = view.measuredWidth
            attributes.timeLabelHeight = view.measuredHeight
        } else {
            view.addOnLayoutChangeListener(LabelLayoutListener(controller, point, attributes, latLng))
        }
        // The attached flag keeps the same label from being attached to the map twice across
        // calls.
        if (!attributes.mapLabelAttached) {
            map.attach(label)
            attributes.mapLabelAttached = true
        }
        // Any kind other than DestinationLabel is stored as the pending origin label.
        if (kind == MapLabelKind.DestinationLabel) {
            controller.pendingDestinationLabel = Pair(label, kind)
        } else {
            controller.pendingOriginLabel = Pair(label, kind)
        }
    }
}
