package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.passenger.ride.UserRepository
import app.state.Success
import app.store.ServiceStub
import app.util2.toLocaleDigits
import hints.HintsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quatevik.reminder.AddQuateVikReminder
import passenger.server.RideEndpoints
import ride.cancellation.CancelRideWarningBottomSheetArgs
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideWarningBottomSheet
import taxi.tap30.passenger.feature.voucher.VoucherScreen
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.ui.widget.AnonymousCallTutorialDialog
import taxi.tapsi.passengers.R
import testing.clickable
import testing.loadCoreServices
import testing.nodes
import testing.requestRideAs
import testing.settle
import testing.showGraph
import testing.StandInApp
import testing.standInRideWithDriver
import testing.startRideKoin
import testing.textOf
import testing.waitUntil
import testing.windowBounds

/**
 * The redesigned in-ride screen's Compose sheet: its rows follow the ride's status, the cancel
 * row starts the cancellation as the driver sheet's cancel button does, and the driver row calls
 * the driver; the share row shares the ride and the voucher row opens the voucher page. On board, the driver row
 * names the driver with the car model, and the payment row shows the fare in the language's (Persian) digits grouped by thousands, with the
 * tip tutorial's bubble pointing at it. A passenger with a reminder set sees the trusted contacts' reminder button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideContentComposableTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun theSheetsCancelRowLoadsTheReasonsOfTheArrivedRide() {
        val phone = "09120000043"
        val rideId = requestRideAs(server, koin, phone)
        RideEndpoints.advance(server, rideId, "accept")
        // The held ride reuses the server ride's id, so the warning's rideId checked below matches
        // the id requestRideAs returned.
        val serverRide = RideEndpoints.advance(server, rideId, "arrive")
        // Origin and destination are replaced with known addresses, so the sheet's rows can be
        // awaited by their exact text.
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ARRIVED).copy(
            origin = Place("Origin", "Azadi Square", Coordinates(35.70, 51.40)),
            destinations = listOf(Place("Dest", "Tajrish Square", Coordinates(35.75, 51.42))),
        ))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        // single() throws if the graph shows no InRideRedesignScreen or more than one.
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
        val sheet = screen.viewBinding.composeContainer
        // The tutorial's tooltip is drawn last, over the sheet and the page's other views.
        assertEquals(screen.viewBinding.inRideTooltip, screen.viewBinding.rootView.children.last())

        // The arrived ride's rows: its addresses and the cancel row.
        waitUntil { texts(sheet).containsAll(listOf("Azadi Square", "Tajrish Square", "Cancel ride")) }
        // The tutorial's target covers the arrived ride's lower sheet.
        settle(sheet) { sheetTop(sheet) > 0 }
        // sheetTop returns 0 until some full-width node reaches the sheet's bottom, so settle
        // waits for a positive top before the payment container's window top is compared with it.
        assertEquals(sheetTop(sheet), windowBounds(screen.viewBinding.inRidePaymentContainer).top)

        // click runs the node's semantics OnClick action rather than a touch, so the row only has
        // to be clickable, not hit-tested.
        click(sheet, "Cancel ride")

        // The warning is added to the nav host's child fragment manager, the same one that holds
        // the in-ride screen.
        waitUntil { host.childFragmentManager.fragments.any { it is CancelRideWarningBottomSheet } }
        val warning = host.childFragmentManager.fragments.filterIsInstance<CancelRideWarningBottomSheet>().single()
        val args = CancelRideWarningBottomSheetArgs.fromBundle(warning.requireArguments())
        assertEquals(rideId, args.rideId)
        // The reasons arrive as an Array of CancellationReason. Only their codes are compared, in
        // order, so a reordered or extra reason fails the test.
        assertEquals(listOf("WRONG_ORIGIN", "CHANGED_MIND"), (args.cancellationReasons as Array<*>).map { (it as CancellationReason).code })
    }

    @Test
    fun theDriverRowsCallButtonShowsTheAnonymousCallTutorialThenDialsTheDriver() {
        val phone = "09120000044"
        val rideId = requestRideAs(server, koin, phone)
        // The passenger's profile is saved with the same phone the ride was requested with.
        koin.get<UserRepository>().saveProfile(Profile("Sara", "Ahmadi", null, false, phone, false, false))
        RideEndpoints.advance(server, rideId, "accept")
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
        val sheet = screen.viewBinding.composeContainer
        waitUntil { texts(sheet).contains("Driver contact") }

        // The call button is the one before the chat pill, which holds "Driver contact".
        val buttons = nodes(sheet).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val chat = clickable(sheet, "Driver contact")!!
        // The call button is the clickable node just before the chat pill in semantics order. If
        // the chat node were missing, indexOfFirst gives -1 and the index -2 throws.
        buttons[buttons.indexOfFirst { it.id == chat.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()

        // The tutorial dialog belongs to the screen's own child fragment manager, not the host's.
        waitUntil { screen.childFragmentManager.fragments.any { it is AnonymousCallTutorialDialog } }
        val tutorial = screen.childFragmentManager.fragments.filterIsInstance<AnonymousCallTutorialDialog>().single()
        tutorial.requireView().requireViewById<View>(R.id.button_dialog_positive).performClick()

        // nextStartedActivity takes the activity the positive button started, so it is read only
        // once.
        val dial = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialled number is the driver's, not the passenger's 09120000044.
        assertEquals("tel:09120000000", dial.dataString)
    }

    @Test
    fun theSheetsShareRowSharesTheRideWithTheTextTheCoreServicesSent() {
        val phone = "09120000045"
        val rideId = requestRideAs(server, koin, phone)
        koin.loadCoreServices()
        // The share text comes from the core services, so the test waits until ServiceStub holds a
        // value before the page can load it.
        waitUntil { koin.get<ServiceStub>().currentValue() != null }
        RideEndpoints.advance(server, rideId, "accept")
        // The ride's code X7Q2 becomes the last segment of the shared link checked below.
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED).copy(code = "X7Q2"))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
        val sheet = screen.viewBinding.composeContainer
        // Both the row and a Success quateVikText are awaited, so the tap below has the loaded
        // text to share.
        waitUntil { texts(sheet).contains("Share ride") && screen.quateVikViewModel.currentState.quateVikText is Success }
        // The page loads the text as it opens; only the row's tap shares it.
        assertNull(shadowOf(host.requireActivity()).peekNextStartedActivity())
        click(sheet, "Share ride")

        // The share is wrapped in a chooser, and the real send intent sits in its EXTRA_INTENT.
        val chooser = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // With a base URL ending in a slash, the text is the prefix, the base URL, then ride/X7Q2.
        assertEquals("Follow my ride: ${server.baseUrl}ride/X7Q2", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theSheetsVoucherRowOpensTheVoucherPage() {
        val rideId = requestRideAs(server, koin, "09120000046")
        RideEndpoints.advance(server, rideId, "accept")
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(rideId, RideStatus.DRIVER_ASSIGNED))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
        val sheet = screen.viewBinding.composeContainer
        waitUntil { texts(sheet).contains("Voucher") }
        click(sheet, "Voucher")

        // The intent the voucher row started is replayed into a new FragmentActivity, whose setup
        // lets its nav host create the requested page.
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(host.requireActivity()).nextStartedActivity).setup().get()
        val pageHost = page.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        // The new page's nav host must hold exactly one fragment, and it must be the
        // VoucherScreen.
        assertTrue(pageHost.childFragmentManager.fragments.single() is VoucherScreen)
    }

    /**
     * The fa qualifier loads Persian resources, which the fare's digits below depend on.
     */
    @Test
    @Config(qualifiers = "fa")
    fun theOnBoardRideNamesTheDriverWithTheCarModel() {
        val rideId = requestRideAs(server, koin, "09120000047")
        RideEndpoints.advance(server, rideId, "accept")
        // The hints are fetched before the page opens, so the tip tutorial can show on it.
        runBlocking { koin.get<HintsDataStore>().getAndUpdateHints() } // the server's hints, with the tip tutorial
        koin.get<RideStateHolder>().setRide(standInRideWithDriver(rideId, RideStatus.ON_BOARD))

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        val page = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single().viewBinding
        val sheet = page.composeContainer
        // The driver row joins the driver's full name and the car model with a comma.
        waitUntil { texts(sheet).contains("Ali Rezaei, Pride") }
        // The fare row must show 100000 exactly as toLocaleDigits(true) renders it.
        waitUntil { texts(sheet).contains(100000.toLocaleDigits(true)) }

        // The tutorial's target lies over the payment row, where the fare shows.
        val fare = { nodes(sheet).first { textOf(it) == 100000.toLocaleDigits(true) }.boundsInWindow }
        // fare queries the nodes again on each call, because the fare's bounds are empty until the
        // sheet is laid out.
        settle(sheet) { page.inRideTooltip.isShowing() && !fare().isEmpty }
        val bounds = windowBounds(page.inRidePaymentContainer)
        // The target must contain the fare's centre point; the message prints both rectangles if
        // it does not.
        assertTrue("target $bounds, fare ${fare()}", !bounds.isEmpty && bounds.contains(fare().center.x.toInt(), fare().center.y.toInt()))

        // The map's my-location button stands on screen above the sheet's top.
        val button = windowBounds(page.bottomSheetRelated.inRideMyLocationComponentView)
        // The message lists the button, the sheet's top and the page's bounds for a failing run.
        val places = "button $button, sheet top ${sheetTop(sheet)}, screen ${windowBounds(page.root)}"
        // The button must be laid out, inside the page's window bounds and with its bottom no
        // lower than the sheet's top.
        assertTrue(places, !button.isEmpty && windowBounds(page.root).contains(button) && button.bottom <= sheetTop(sheet))
        // The legacy sheet's views and the unbound increase-credit button stay off the page.
        assertTrue(listOf(page.bottomSheet.root, page.increaseCreditButton, page.header.rideSettingGroup).none { it.isShown })
    }

    @Test
    fun aPassengerWithAReminderSeesTheRemindersButton() {
        // The reminder is stored before any ride is held or the page opens, so the section must
        // show from stored data.
        runBlocking { koin.get<AddQuateVikReminder>().addQuateVikReminder(QuateVikReminder(null, "09121112233", "Sara", true)) }
        // This ride exists only in the holder; no server ride is created for it.
        koin.get<RideStateHolder>().setRide(standInRideWithDriver("ride-1", RideStatus.ON_BOARD))
        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
        val page = host.childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single().viewBinding
        waitUntil { page.bottomSheetRelated.inRideQuateVikReminderSection.root.isShown }
    }

    /** The sheet's top: the highest full-width node below the page's top that reaches its bottom. */
    private fun sheetTop(sheet: View): Int = nodes(sheet).map { it.boundsInWindow }
        .filter { it.top > 0 && it.width == sheet.width.toFloat() && it.bottom == sheet.height.toFloat() }.minOfOrNull { it.top.toInt() } ?: 0

    /**
     * Each node's Text entries are joined with spaces, so a node holding Ali and Rezaei reads "Ali
     * Rezaei". Nodes without Text are dropped.
     */
    private fun texts(view: View): List<String> =
        nodes(view).mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }

    private fun click(view: View, text: String) {
        // The !! fails the test if no clickable node carries the text or its action has no lambda.
        clickable(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
