package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.duringride.HearingImpairedDriverIntroductionScreen

/**
 * Introduces a hearing-impaired driver by name over the in-ride page once per ride (the in-ride intro the ride view
 * model says is due while the driver is on the way or has arrived), and records it as shown.
 */
internal class HearingImpairedDriverHandler(
    private val screen: Fragment,
    private val rideViewModel: RideViewModel,
) : (Ride) -> Unit {
    override fun invoke(ride: Ride) {
        if (!rideViewModel.shouldShowHearingImpairedScreen()) return
        val driver = ride.driver ?: return
        HearingImpairedDriverIntroductionScreen.create(driver.profile.fullName)
            .show(screen.childFragmentManager, HearingImpairedDriverIntroductionScreen::class.java.simpleName)
        rideViewModel.shownHearingImpairedScreen()
    }
}
