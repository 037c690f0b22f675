/*
 * Forwards a back press to the screen's activity; does nothing when it has no activity.
 */
package taxi.tap30.passenger.ui.controller.ride

class BackPressHandler(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
