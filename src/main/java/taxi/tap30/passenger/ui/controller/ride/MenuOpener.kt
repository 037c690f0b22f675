/*
 * Function object that opens the in-ride screen's menu when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

class MenuOpener(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
