/*
 * Sends a back press to the screen's activity, and does nothing when no activity is attached.
 */
package taxi.tap30.passenger.ui.controller.ride

class BackNavigationAction(private val screen: InRideLegacyScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
