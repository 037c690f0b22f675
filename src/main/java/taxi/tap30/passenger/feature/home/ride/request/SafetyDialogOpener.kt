/*
 * Logs SocketStateHolder.safetyAfterRideSelect, then uses the screen's nav controller to open the
 * global safety-with-share dialog, passing "origin" as its argument.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics2.log
import androidx.navigation.fragment.findNavController
import app.ride.navigation2.RideNavigationDirections
import app.safety2.SocketStateHolder

class SafetyDialogOpener(
    private val screen: RideRequestScreen,
) : () -> Unit {
    override fun invoke() {
        log(SocketStateHolder.safetyAfterRideSelect)
        screen.findNavController()
            .navigate(
                RideNavigationDirections.actionGlobalSafetyWithShareDialog(
                    "origin",
                ),
            )
    }
}
