/*
 * Callback that opens the screen's menu; TopBarComposable hands it to the top navigation menu.
 */
package taxi.tap30.passenger.ui.controller.ride

class MenuOpenAction(private val screen: InRideLegacyScreen) : () -> Unit {
    override fun invoke() {
        screen.openMenu()
    }
}
