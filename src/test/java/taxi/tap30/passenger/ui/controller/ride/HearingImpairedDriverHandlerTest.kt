package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import navargs.DriverIsHearingImpairedArgs
import navargs.HearingImpairedIntroArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen
import taxi.tap30.passenger.feature.ride.duringride.HearingImpairedDriverIntroductionScreen
import testing.StandInApp
import testing.requestRideAs
import testing.standInRideWithDriver
import testing.startRideKoin
import testing.waitUntil
import testing.openInRidePage
import testing.idleMain

/**
 * The in-ride page introduces an assigned hearing-impaired driver by name once per ride; calling them offers a message
 * instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HearingImpairedDriverHandlerTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    @Test
    fun theInRidePageIntroducesTheHearingImpairedDriverOncePerRide() {
        // Returns the id of the ride the server created for this passenger.
        val rideId = requestRideAs(app.server, app.koin, "09120000075")
        RideEndpoints.advance(app.server, rideId, "accept")
        val ride = standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED).let {
            it.copy(driver = it.driver!!.copy(profile = it.driver!!.profile.copy(hearingImpaired = true)))
        }
        // The page is opened only after the holder has this ride, so it sees the hearing-impaired
        // driver from the start.
        app.koin.get<RideStateHolder>().setRide(ride)

        val screen = openInRidePage()
        waitUntil { screen.childFragmentManager.fragments.any { it is HearingImpairedDriverIntroductionScreen } }
        val intro = screen.childFragmentManager.fragments.filterIsInstance<HearingImpairedDriverIntroductionScreen>().single()
        assertEquals(HearingImpairedIntroArgs("Ali Rezaei"), HearingImpairedIntroArgs.fromBundle(intro.requireArguments()))

        // Calling the driver opens the sheet that offers a message instead.
        intro.dismiss()
        // The introduction is dismissed first, then a call is requested directly on the page.
        screen.onCallDriverClicked()
        waitUntil { screen.childFragmentManager.fragments.any { it is DriverIsHearingImpairedScreen } }
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<DriverIsHearingImpairedScreen>().single()
        // canChat is false in the sheet's arguments for this ride.
        assertEquals(DriverIsHearingImpairedArgs("09120000000", canChat = false), DriverIsHearingImpairedArgs.fromBundle(sheet.requireArguments()))

        // Introduced for this ride: the page opened again for it does not introduce the driver again.
        val again = openInRidePage()
        // Lets pending main-looper work run, so an introduction that was going to appear would
        // already be added before the check.
        idleMain()
        // Comparing with an empty list makes a failure print any introduction that did appear.
        assertEquals(emptyList<Any>(), again.childFragmentManager.fragments.filterIsInstance<HearingImpairedDriverIntroductionScreen>())
    }
}
