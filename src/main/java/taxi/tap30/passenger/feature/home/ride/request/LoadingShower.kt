/*
 * Wraps the screen's showLoading call as a no-argument callback.
 */
package taxi.tap30.passenger.feature.home.ride.request

class LoadingShower(private val rideRequestScreen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        rideRequestScreen.showLoading()
    }
}
