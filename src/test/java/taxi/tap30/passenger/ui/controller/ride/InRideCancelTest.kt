package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.cancellation.CancelRideWarningBottomSheetArgs
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideBottomSheet
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideWarningBottomSheet
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.clickable
import testing.settle
import testing.standInRideWithDriver
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil

/**
 * Starting a cancellation from the in-ride screen: the cancel button of the driver sheet loads the
 * ride's reasons from the server, and once the driver has arrived the server's warning comes first; its cancel
 * button goes on to the reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideCancelTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)
    /**
     * The rule object already exists when these fields initialise, because they come after it in
     * declaration order.
     */
    private val server = app.server
    private val koin = app.koin

    @Test
    fun cancellingAfterTheDriverArrivedShowsTheServersWarningWithTheReasons() {
        val phone = "09120000042"
        val rideId = requestRideAs(server, koin, phone)
        RideEndpoints.advance(server, rideId, "accept")
        // advance returns the server's ride, and its id ties the local ride to the server's one.
        val serverRide = RideEndpoints.advance(server, rideId, "arrive")
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ARRIVED))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideLegacyScreen)
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideLegacyScreen>().single()
        // isShown is true only when the layout and all its ancestors are visible, so the tap waits
        // until the driver sheet actually shows the cancel control.
        waitUntil { screen.driverInfoBinding.driverInfoCancelRideLayout.isShown }

        screen.driverInfoBinding.driverInfoCancelRideLayout.performClick()

        waitUntil { host.childFragmentManager.fragments.any { it is CancelRideWarningBottomSheet } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CancelRideWarningBottomSheet>().single()
        val args = CancelRideWarningBottomSheetArgs.fromBundle(sheet.requireArguments())
        assertEquals(rideId, args.rideId)
        assertEquals("The driver is waiting", args.title)
        // The reasons arrive as an array and each element is cast to CancellationReason. The codes
        // must come in the server's order.
        assertEquals(listOf("WRONG_ORIGIN", "CHANGED_MIND"), (args.cancellationReasons as Array<*>).map { (it as CancellationReason).code })

        val sheetView = sheet.requireView()
        // The Compose semantics tree exists only after composition, so the test waits until a
        // clickable node with the cancel title text appears.
        settle(sheetView) { clickable(sheetView, sheet.getString(R.string.cancelride_title)) != null }
        // Runs the node's OnClick semantics action directly, without a touch event.
        clickable(sheetView, sheet.getString(R.string.cancelride_title))!!.config[SemanticsActions.OnClick].action!!()
        waitUntil { host.childFragmentManager.fragments.any { it is CancelRideBottomSheet } }
    }
}
