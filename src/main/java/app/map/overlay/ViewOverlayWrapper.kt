/*
 * Wraps an Android view for the map overlay view: adding with wrap-content size, removal,
 * centering on a screen point, visibility and alpha.
 */
package app.map.overlay

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.zalrerex.cartographer.CartographerOverlayView

class ViewOverlayWrapper(val view: View) {

	fun addTo(overlayView: CartographerOverlayView) {
		view.layoutParams = ViewGroup.MarginLayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		overlayView.addView(view)
	}

	fun removeFrom(overlayView: CartographerOverlayView) {
		overlayView.removeView(view)
	}

	// Centers the view on the given screen point.
	fun setPosition(point: Point) {
		// A 100x40 view at (300, 200) gets translation (250, 180); before layout its size is 0, so
		// there is no offset.
		val pos = Point(
			point.x - view.width / 2,
			point.y - view.height / 2
		)

		view.translationX = pos.x.toFloat()
		view.translationY = pos.y.toFloat()
	}

	fun setVisibility(visibility: Int) {
		view.visibility = visibility
	}

	fun setAlpha(alpha: Float) {
		view.alpha = alpha
	}
}
