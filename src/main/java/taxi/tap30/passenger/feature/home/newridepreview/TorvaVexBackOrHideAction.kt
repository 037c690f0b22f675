/*
 * Back handling for the screen: closes the intercity verification overlay when it is showing,
 * otherwise performs the normal back press.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.core.view.isVisible
import app.util2.fadeOutAndGone

class TorvaVexBackOrHideAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    override fun invoke() {
        // While the overlay is visible, one press only fades it out, resets the status bar and
        // hides the keyboard.
        if (screen.viewBinding.intercityVerificationNavigationComposable.isVisible) {
            screen.viewBinding.intercityVerificationNavigationComposable.fadeOutAndGone()
            screen.setStatusBarColor(android.R.color.transparent)
            screen.hideKeyboard()
        } else screen.onBackPressed()
    }

}
