package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.core.view.isVisible
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.standInRideWithDriver
import testing.ThemedActivity
import testing.startRideKoin
import testing.waitUntil

/**
 * The legacy in-ride screen following the current ride: no cancel buttons once the passenger is on
 * board, both while the driver waits at the origin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideLegacyScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val koin = app.koin
    private val rides = koin.get<RideStateHolder>()

    private fun ride(status: RideStatus) = standInRideWithDriver("ride-1", status).copy(passengerShare = 90000)

    @Test
    fun cancellingIsOfferedUntilThePassengerIsOnBoard() {
        rides.setRide(ride(RideStatus.ON_BOARD))
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = InRideLegacyScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        waitUntil { !screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }

        rides.setRide(ride(RideStatus.DRIVER_ARRIVED))
        waitUntil { screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }
        waitUntil { screen.driverInfoBinding.newDriverInfoCancelRideLayout.isVisible }
    }
}
