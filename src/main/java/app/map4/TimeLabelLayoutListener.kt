/*
 * One-shot layout listener for the driver's time label. After the view's next layout, it positions
 * the label at a screen point that was projected earlier and caches the coordinate and measured
 * size in the controller's driverLabelAttributes.
 */
package app.map4

import android.graphics.Point
import android.view.View
import com.zalrerex.cartographer.LatLng

internal class TimeLabelLayoutListener(private val rideMapController: RideMapController,
                                              private val point: Point,
                                              private val latLng: LatLng) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int) {
        // It removes itself first, so later layouts do not move the label back to this stale
        // point.
        v.removeOnLayoutChangeListener(this)
        rideMapController.positionTimeLabel(v, point, v.measuredWidth, v.measuredHeight)
        rideMapController.driverLabelAttributes.timeLabelPoint = latLng
        rideMapController.driverLabelAttributes.timeLabelWidth = v.measuredWidth
        rideMapController.driverLabelAttributes.timeLabelHeight = v.measuredHeight
    }
}
