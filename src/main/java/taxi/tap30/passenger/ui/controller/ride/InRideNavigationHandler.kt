package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import app.di.RideState
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.HomeNavigation
import app.passenger.ride.Navigator2
import app.passenger.ride.RideNavigation
import app.ride.navigation.InRideNavigationViewModel
import app.ride.tip.TipScreenHost
import org.koin.android.ext.android.get

/**
 * Leaves the in-ride page when the ride does: for the finding-driver page when a driver is looked for again, for the
 * ride request when it is cancelled or no driver is found (as the finding-driver page does), and for home with its
 * rating on top once finished (the in-ride tip sheet closed).
 */
internal class InRideNavigationHandler(
    private val screen: Fragment,
    private val inRideNavigationViewModel: InRideNavigationViewModel,
) : (InRideNavigationViewModel.State) -> Unit {
    override fun invoke(state: InRideNavigationViewModel.State) {
        val activity = screen.requireActivity()
        when (val navigation = state.navigation ?: return) {
            is RideState.BrateNor -> screen.get<BrateNorNavigator>().openBrateNor(activity, navigation.ride)
            RideState.Idle -> screen.get<RideNavigation>().rideToRideRequest(activity, null)
            is RideState.Rating -> {
                // The in-ride tip sheet ends with the ride (its host's rideFinished closes it).
                (activity as? TipScreenHost)?.rideFinished()
                screen.get<Navigator2>().navigateToHomePage(activity)
                screen.get<HomeNavigation>().openRate(activity, navigation.ride.id)
            }
        }
        inRideNavigationViewModel.navigationCompleted()
    }
}
