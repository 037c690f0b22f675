/*
 * Edits a view's layout params in place when they have the expected type, and uses this to set the
 * top margin of the in-ride map layout on both in-ride screens.
 */
package app.api.errors

import android.view.View
import android.view.ViewGroup
import taxi.tap30.passenger.ui.controller.ride.InRideLegacyScreen
import taxi.tap30.passenger.ui.controller.ride.InRideRedesignScreen

inline fun <reified T : ViewGroup.LayoutParams> View.applyOnLayoutParams(action: T.() -> Unit) {
    (layoutParams as? T)?.let { tLayoutParam ->
        action(tLayoutParam)
        // Reassigning layoutParams makes the view apply the change; params of another type are
        // left untouched.
        layoutParams = tLayoutParam
    }
}

fun InRideLegacyScreen.updateStatusBarMargin(topMargin: Int) {
    viewBinding.inRideMapLayout.applyOnLayoutParams<ViewGroup.MarginLayoutParams> { this.topMargin = topMargin }
}

fun InRideRedesignScreen.updateStatusBarMargin(topMargin: Int) {
    viewBinding.inRideMapLayout.applyOnLayoutParams<ViewGroup.MarginLayoutParams> { this.topMargin = topMargin }
}
