/*
 * Takes a text value and hands it to the screen's share action.
 */
package taxi.tap30.passenger.ui.controller.ride

class QuateVikTextHandler(private val screen: InRideRedesignScreen) : (String) -> Unit {
    override fun invoke(quateVikText: String) {
        screen.shareText(quateVikText)
    }
}
