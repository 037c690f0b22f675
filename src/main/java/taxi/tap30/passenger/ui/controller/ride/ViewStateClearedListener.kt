/*
 * When the cleared signal fires, closes the legacy screen first, then notifies its payment method
 * view model.
 */
package taxi.tap30.passenger.ui.controller.ride

class ViewStateClearedListener(private val screen: InRideLegacyScreen) : (Unit) -> Unit {

    override fun invoke(
      it: Unit,
    ) {
        screen.closeScreen()
        screen.ridePaymentMethodViewModel.stateCleared()
    }
}
