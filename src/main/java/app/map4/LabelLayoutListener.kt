/*
 * One-shot layout listener that positions a time label once its view has been measured, then
 * caches the label's coordinate and measured size in the given attributes.
 */
package app.map4

import android.graphics.Point
import android.view.View
import app.map4.RideMapController.TimeLabelAttributes
import com.zalrerex.cartographer.LatLng

internal class LabelLayoutListener(private val controller: RideMapController,
                                         private val point: Point,
                                         private val attributes: TimeLabelAttributes,
                                         private val latLng: LatLng) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // It removes itself first, so later layouts do not move the label back to this old point.
        v.removeOnLayoutChangeListener(this)
        controller.positionTimeLabel(v, point, v.measuredWidth, v.measuredHeight)
        attributes.timeLabelPoint = latLng
        attributes.timeLabelWidth = v.measuredWidth
        attributes.timeLabelHeight = v.measuredHeight
    }
}
