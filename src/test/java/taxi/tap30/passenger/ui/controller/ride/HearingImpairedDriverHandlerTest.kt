package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import navargs.DriverIsHearingImpairedArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.requestRideAs
import testing.standInRideWithDriver
import testing.startRideKoin
import testing.waitUntil

/** The in-ride page tells the passenger once per ride that the assigned driver is hearing impaired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HearingImpairedDriverHandlerTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)

    @Test
    fun theInRidePageOpensTheHearingImpairedDriverSheetOncePerRide() {
        val rideId = requestRideAs(app.server, app.koin, "09120000075")
        RideEndpoints.advance(app.server, rideId, "accept")
        val ride = standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED).let {
            it.copy(driver = it.driver!!.copy(profile = it.driver!!.profile.copy(hearingImpaired = true)))
        }
        app.koin.get<RideStateHolder>().setRide(ride)

        val screen = openInRidePage()
        waitUntil { screen.childFragmentManager.fragments.any { it is DriverIsHearingImpairedScreen } }
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<DriverIsHearingImpairedScreen>().single()
        assertEquals(DriverIsHearingImpairedArgs("09120000000", canChat = false), DriverIsHearingImpairedArgs.fromBundle(sheet.requireArguments()))

        // Shown for this ride: the page opened again for it does not show the sheet again.
        sheet.dismiss()
        val again = openInRidePage()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), again.childFragmentManager.fragments.filterIsInstance<DriverIsHearingImpairedScreen>())
    }

    private fun openInRidePage(): InRideRedesignScreen {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
            .apply { setStartDestination(R.id.inRideRedesignScreen) }
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
    }
}
