/*
 * Wraps the screen's showLoading as a () -> Unit action for callers.
 */
package taxi.tap30.passenger.feature.home.destination

internal class ShowLoadingAction(private val screen: SelectDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.showLoading()
    }
}
