/*
 * Fades out the intercity verification overlay and resets the status bar; unlike the back-or-hide
 * action it neither hides the keyboard nor navigates back.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import app.util2.fadeOutAndGone

class TorvaVexIntercityHideAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    override fun invoke() {
        screen.viewBinding.intercityVerificationNavigationComposable.fadeOutAndGone()
        screen.setStatusBarColor(android.R.color.transparent)
    }

}
