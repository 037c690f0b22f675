package taxi.tap30.passenger.ui.controller.ride

import androidx.navigation.fragment.findNavController
import app.ride.navigation2.RideDirections
import app.state.Fail
import app.state.Resource
import app.state.Success
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.feature.ride.RideViewModel

/**
 * Opens the cancel sheet with the loaded reasons of the current ride; when the server sends a
 * warning, its sheet comes first and opens the cancel sheet itself.
 */
class CancellationReasonsHandler(
    private val screen: InRideScreen,
    private val rideViewModel: RideViewModel,
) : (Resource<RideCancellation>?) -> Unit {
    override fun invoke(result: Resource<RideCancellation>?) {
        when (result) {
            is Success -> {
                val rideId = rideViewModel.currentState.activeRide.data?.id?.id ?: return
                val reasons = result.data.reasons.toTypedArray()
                val warning = result.data.warning
                screen.findNavController().navigate(
                    if (warning == null) RideDirections.openCancelRideDialog(rideId, reasons)
                    else RideDirections.openCancelRideWarningDialog(rideId, warning.title, warning.text, reasons)
                )
            }
            is Fail -> result.title?.let(screen::showError)
            else -> Unit
        }
    }
}
