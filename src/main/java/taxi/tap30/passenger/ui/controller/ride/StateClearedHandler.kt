/*
 * On a cleared state, hides the bottom sheet and then notifies the screen's payment-method view
 * model.
 */
package taxi.tap30.passenger.ui.controller.ride

class StateClearedHandler(private val screen: InRideRedesignScreen) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        screen.hideBottomSheet()
        screen.ridePaymentMethodViewModel.stateCleared()
    }
}
