/*
 * Dismiss callback for the error dialog that only logs the event through the screen's view model.
 */
package taxi.tap30.passenger.feature.home.newridepreview

class TorvaVexShahkarErrorAction(private val screen: TorvaVexScreen) : Function0<Unit> {
    override fun invoke() {
        screen.torvaVexViewModel.logShahkarErrorDialogEvent()
    }

}
