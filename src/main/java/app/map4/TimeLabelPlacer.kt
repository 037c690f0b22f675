/*
 * Deferred map action that positions the driver's time label over a coordinate and makes it the
 * controller's current map label. It places the label at once when the view is already measured
 * and otherwise waits for TimeLabelLayoutListener.
 */
package app.map4

import androidx.core.view.ViewCompat
import app.map.api.BaseMap
import com.zalrerex.cartographer.LatLng

internal class TimeLabelPlacer(private val latLng: LatLng,
                                      private val rideMapController: RideMapController) : (BaseMap) -> Unit {
    override fun invoke(map: BaseMap) {
        val point = map.projectionHandler.toScreenLocation(latLng)
        val label = rideMapController.driverLabel
        val view = label.customView
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            rideMapController.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
            rideMapController.driverLabelAttributes.timeLabelPoint = latLng
            rideMapController.driverLabelAttributes.timeLabelWidth = view.measuredWidth
            rideMapController.driverLabelAttributes.timeLabelHeight = view.measuredHeight
        } else {
            view.addOnLayoutChangeListener(TimeLabelLayoutListener(rideMapController, point, latLng))
        }
        rideMapController.mapLabel = rideMapController.driverLabel
        // Detaching before attaching means a label that is already shown is not attached twice.
        // Unlike LabelAttacher, this reattaches even when the attached flag is already set.
        map.detach(rideMapController.driverLabel)
        map.attach(rideMapController.driverLabel)
        rideMapController.driverLabelAttributes.mapLabelAttached = true
    }
}
