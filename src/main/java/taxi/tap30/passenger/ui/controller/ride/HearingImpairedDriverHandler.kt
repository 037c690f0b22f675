package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen

/**
 * Opens the hearing-impaired driver sheet over the in-ride page once per ride, when the ride view
 * model says it is due (a hearing-impaired driver on the way or arrived), and records it as shown.
 */
internal class HearingImpairedDriverHandler(
    private val screen: Fragment,
    private val rideViewModel: RideViewModel,
) : (Ride) -> Unit {
    override fun invoke(ride: Ride) {
        if (!rideViewModel.shouldShowHearingImpairedScreen()) return
        val phoneNumber = ride.driver?.profile?.phoneNumber ?: return
        DriverIsHearingImpairedScreen.create(phoneNumber, ride.chatConfig.enabled)
            .show(screen.childFragmentManager, DriverIsHearingImpairedScreen::class.java.simpleName)
        rideViewModel.shownHearingImpairedScreen()
    }
}
