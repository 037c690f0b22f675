/*
 * Callable action that only calls the home view model's remindBNPLSeen.
 */
package taxi.tap30.passenger.feature.home.ride.request

class RemindBnplSeenAction(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.remindBNPLSeen()
    }
}
