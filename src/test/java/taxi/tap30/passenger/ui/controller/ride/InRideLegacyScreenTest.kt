package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.executor.AppServiceExecutor
import app.map.overlay.BitmapOverlay
import app.util2.toLocaleDigits
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.standin.StandInMap
import deeplink.FragmentDestination
import hints.HintsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneNumber
import passenger.api.AppConfigApi
import passenger.server.ChatEndpoints
import passenger.server.HintEndpoints
import passenger.server.InRideNewsEndpoints
import passenger.server.RideEndpoints
import taxi.tap30.api.Hint
import ride.chat.navigateToChat
import quatevik.reminder.AddQuateVikReminder
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.datastore.Referral
import repository.ReferralRepository
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.chat.VelbeTixScreen
import taxi.tap30.passenger.feature.ride.editdestination.RideSettingsScreen
import taxi.tap30.passenger.ui.widget.RideStatusLabelView
import taxi.tapsi.passengers.R
import testing.clickable
import testing.loadCoreServices
import testing.requestRideAs
import testing.row
import testing.screen
import testing.serverRide
import testing.settle
import testing.showGraph
import testing.StandInApp
import testing.roomMessages
import testing.standInRideWithDriver
import testing.ThemedActivity
import testing.startRideKoin
import testing.waitUntil
import java.time.Duration

/**
 * The legacy in-ride screen following the current ride: its price in the app's digits, no cancel buttons once the passenger is on
 * board, both while the driver waits at the origin; the server's news in its sheet, a tap opening the news's link;
 * the referral offer's button in its sheet, opening the referral page; the trusted contacts' reminder button, once a reminder is added; the tip tutorial's bubble on the page, just above the price row; its map
 * showing the ride's places, with the traffic chosen in the settings, and, while the driver comes, their car where the server
 * puts it and the minutes till they arrive; a line ride's driver and their plate, and its chat button opening the chat, where
 * the driver's suggested reply is sent with a tap; in the chat, a message typed is sent to the ride's room, a blank one is not;
 * a delivery's settings row opening its ride settings, where the receiver, picked to pay and confirmed, pays on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideLegacyScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin
    private val rides = koin.get<RideStateHolder>()

    private fun ride(status: RideStatus) = standInRideWithDriver("ride-1", status).copy(passengerShare = 90000)

    /** The page, on a themed activity, following the ride held now. */
    private fun openPage() = InRideLegacyScreen().also {
        Robolectric.buildActivity(ThemedActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** The stand-in map the page hands to its map controller, once it has. */
    private fun InRideLegacyScreen.map(): StandInMap {
        waitUntil { rideMapController.view != null }
        return rideMapController.view as StandInMap
    }

    @Test
    fun cancellingIsOfferedUntilThePassengerIsOnBoard() {
        rides.setRide(ride(RideStatus.ON_BOARD))
        val screen = openPage()

        waitUntil { !screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }
        // The app's default language is Persian: the price shows in its digits, grouped as the preview shows it.
        assertEquals("۹۰٬۰۰۰", screen.viewBinding.priceTextView.text.toString())

        rides.setRide(ride(RideStatus.DRIVER_ARRIVED))
        waitUntil { screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }
        waitUntil { screen.driverInfoBinding.newDriverInfoCancelRideLayout.isVisible }
    }

    @Test
    fun theServersNewsShowsInTheSheetAndATapOpensItsLink() {
        app.signIn("09120000051")
        InRideNewsEndpoints.publish(server, "New", "Newer news", "img2", "Open", "https://example.com/2")
        rides.setRide(ride(RideStatus.ON_BOARD))
        val screen = openPage()
        val list = screen.viewBinding.bottomSheet.inRideNewsList
        waitUntil { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals("New", row.requireViewById<TextView>(R.id.rideNewsTitle).text.toString())
        row.requireViewById<View>(R.id.rideNewsContainer).performClick()
        assertEquals("https://example.com/2", shadowOf(screen.requireActivity()).nextStartedActivity.dataString)
    }

    @Test
    fun theReferralOffersButtonInTheSheetOpensTheReferralPage() {
        koin.get<ReferralRepository>().setReferral(Referral("Invite", "Invite a friend", "Join me", "Free ride"))
        rides.setRide(ride(RideStatus.ON_BOARD))
        val screen = openPage()
        val button = screen.viewBinding.bottomSheet.inRideCyroRioSection.requireViewById<TextView>(R.id.inRideCyroRioButton)
        waitUntil { button.text.toString() == "Free ride" }
        button.performClick()
        assertEquals(FragmentDestination.PassengerReferral, shadowOf(screen.requireActivity()).nextStartedActivity.getSerializableExtra("frag_dest"))
    }

    @Test
    fun theRemindersButtonShowsOnceThePassengerAddsAReminderDuringTheRide() {
        rides.setRide(ride(RideStatus.ON_BOARD))
        val section = openPage().viewBinding.bottomSheetRelated.inRideQuateVikReminderSection.root
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(section.isVisible)
        runBlocking { koin.get<AddQuateVikReminder>().addQuateVikReminder(QuateVikReminder(null, "09121112233", "Sara", true)) }
        waitUntil { section.isVisible }
    }

    @Test
    fun theTipTutorialsBubbleLiesOnThePageJustAboveThePaymentRow() {
        runBlocking { koin.get<HintsDataStore>().getAndUpdateHints() } // the server's hints, fetched as the app starts
        rides.setRide(ride(RideStatus.ON_BOARD))
        val binding = openPage().viewBinding
        val tooltip = binding.inRideTooltip
        waitUntil { tooltip.isShowing() && !tooltip.isLayoutRequested }
        val bubble = tooltip.getChildAt(0)
        val row = IntArray(2).also(binding.priceLayout::getLocationInWindow)[1] - IntArray(2).also(tooltip::getLocationInWindow)[1]
        assertTrue("bubble ${bubble.top}..${bubble.bottom}, row at $row", bubble.height > 0 && bubble.top >= 0 && bubble.bottom in row - 48..row)
        // It tells the in-ride tip tutorial's text from the server, not its key nor another tutorial's.
        val told = (bubble as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue("bubble $told", HintEndpoints.tutorials.getValue(Hint.inRideTipTutorialKey) in told)
        // The safety button beside it shows its image.
        assertTrue(binding.bottomSheetRelated.inRideSafetySection.fabInrideSafety.drawable != null)
        // Drawn last, over the page's other views.
        assertEquals(tooltip, (tooltip.parent as ViewGroup).children.last())
    }

    @Test
    fun aDeliverysSettingsRowOpensItsRideSettingsWhereTheReceiverIsMadeToPay() {
        val phone = "09120000052"
        val details = DeliveryRequestDetailsDto(DeliveryContact(null, "Me", PhoneNumber(phone), "Origin"), listOf(DeliveryContact(null, "Reza", PhoneNumber("09121110000"), "Dest")), Payer.SENDER, null)
        val rideId = requestRideAs(server, koin, phone, serviceKey = "DELIVERY", delivery = details)
        val serverRide = RideEndpoints.advance(server, rideId, "accept")
        koin.loadCoreServices() // as the splash does: the services tell the ride for a delivery
        rides.setRide(runBlocking { koin.serverRide(rideId) })
        waitUntil { koin.get<AppServiceExecutor>().execute().value == AppServiceType.Delivery }
        val screen = openPage()
        waitUntil { screen.rideViewModel.currentState.activeRide.data != null }

        screen.driverInfoBinding.showSettingsLayout.performClick()
        val page = Robolectric.buildActivity(FragmentActivity::class.java, checkNotNull(shadowOf(screen.requireActivity()).nextStartedActivity) { "the row opens no page" }).setup().get()
        val settings = (page.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment).screen<RideSettingsScreen>().requireView()
        fun tap(label: String) {
            settle(settings) { clickable(settings, label)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true }
            clickable(settings, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap("To")
        tap("Confirm")
        settle(settings) { page.isFinishing }
        assertEquals("RECEIVER", serverRide.deliveryRequestDetails!!["payer"].asString)
    }

    @Test
    fun itsMapShowsTheRidesOriginAndDestinationWithTheTrafficChosenInTheSettings() {
        koin.get<AppConfigApi>().updateMapConfig(MapConfig(isTrafficEnabled = true))
        val ride = ride(RideStatus.DRIVER_ASSIGNED).also(rides::setRide)
        val map = openPage().map()
        val places = (listOf(ride.origin) + ride.destinations).map { it.location.toLatLng() }
        waitUntil { map.overlays.filterIsInstance<BitmapOverlay>().flatMap { it.markers }.containsAll(places) }
        waitUntil { map.isTrafficEnabled() }
    }

    @Test
    fun whileTheDriverComesItsMapShowsTheirCarWhereTheServerPutsItAndTheMinutesTillTheyArrive() {
        val rideId = requestRideAs(server, koin, "09120000049")
        RideEndpoints.advance(server, rideId, "accept")
        val ride = runBlocking { koin.serverRide(rideId) }.also(rides::setRide)
        val map = openPage().map()
        val views = (map.overlayView as ViewGroup).children
        val driver = ride.driver!!.location!!.run { LatLng(latitude, longitude) }
        waitUntil {
            val at = map.projectionHandler.toScreenLocation(driver)
            views.filterIsInstance<ImageView>().any { it.width > 0 && it.translationX + it.width / 2 == at.x.toFloat() && it.translationY + it.height / 2 == at.y.toFloat() }
        }
        val minutes = ride.driverArrivalEstimation!!.toLocaleDigits()
        waitUntil { views.filterIsInstance<RideStatusLabelView>().any { it.requireViewById<TextView>(R.id.textview_timelabelview_time).text == minutes } }
        assertEquals("min to pickup", views.filterIsInstance<RideStatusLabelView>().first().requireViewById<TextView>(R.id.titleAfterTime).text.toString())
    }

    @Test
    fun aLineRideShowsItsDriverAndItsChatButtonOpensTheChatWithTheDriversSuggestedReply() {
        val rideId = requestRideAs(server, koin, "09120000048", serviceKey = "LINE")
        RideEndpoints.advance(server, rideId, "accept")
        val ride = runBlocking { koin.serverRide(rideId) }
        rides.setRide(ride)

        val host = showGraph(R.navigation.main_nav_graph, R.id.inRideLegacyScreen)
        val driverInfo = host.childFragmentManager.fragments.filterIsInstance<InRideLegacyScreen>().single().driverInfoBinding
        waitUntil { driverInfo.driverInfoDriverName.isShown && driverInfo.driverInfoDriverName.text.isNotEmpty() }
        assertEquals(ride.driver!!.profile.run { "$firstName $lastName" }, driverInfo.driverInfoDriverName.text.toString())
        val plate = ride.driver!!.vehicle.plateNumber as DriverPlateNumber.Normal
        assertEquals(plate.run { "$firstPart $letter $secondPart - $provinceCode" }, driverInfo.driverInfoDriverPlate.text.toString())
        assertTrue(driverInfo.driverInfoCancelRideLayout.isShown && driverInfo.driverInfoChatDriverLayout.isShown)

        ChatEndpoints.driverSays(server, "room-$rideId", "I am at the gate", listOf("Coming"))
        driverInfo.driverInfoChatDriverLayout.performClick()
        val intent = shadowOf(host.requireActivity()).nextStartedActivity
        val chat = intent.getSerializableExtra("frag_dest") as FragmentDestination.VelbeTix
        assertEquals("room-$rideId", chat.chatRoomId)

        // The chat page offers the driver's suggested reply; its tap sends it, and the offer goes.
        // Leaving the chat marks its room seen through WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        val page = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val chatPage = (page.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment).screen<VelbeTixScreen>()
        val replies = chatPage.requireView().requireViewById<RecyclerView>(R.id.suggestedReplyList)
        waitUntil { replies.adapter!!.itemCount == 1 }
        // The messages stand below the toolbar and above the replies, which stand above the message box.
        val messages = chatPage.requireView().requireViewById<View>(R.id.velbeTixList)
        val box = chatPage.requireView().requireViewById<View>(R.id.chatMessageSubmitLayout)
        val toolbar = chatPage.requireView().requireViewById<View>(R.id.toolbar)
        assertTrue(messages.top >= toolbar.bottom && messages.bottom <= replies.top && replies.bottom <= box.top)
        // The messages span the page; the title and the call button stand side by side in the toolbar's row.
        val (title, call) = listOf(R.id.toolbarText, R.id.velbeTixCallButton).map { chatPage.requireView().requireViewById<View>(it) }
        assertEquals(listOf(box.width, box.width), listOf(toolbar.width, messages.width))
        assertTrue(listOf(title, call).all { it.width > 0 && it.top >= toolbar.top && it.bottom <= toolbar.bottom } && (call.right <= title.left || call.left >= title.right))
        replies.row(0).requireViewById<View>(R.id.suggestedReplyButton).performClick()
        waitUntil { replies.visibility == View.GONE }
    }

    @Test
    fun aMessageTypedInTheChatIsSentToTheRidesRoomAndABlankOneIsNot() {
        val phone = "09120000050"
        val rideId = requestRideAs(server, koin, phone)
        RideEndpoints.advance(server, rideId, "accept")
        val ride = runBlocking { koin.serverRide(rideId) }.also(rides::setRide)
        val room = ride.chatConfig.chatRoomId!!
        ChatEndpoints.driverSays(server, room, "I am at the gate")
        val token = server.state.session.run { newAccessToken(user(phone)) }
        fun onServer() = roomMessages(server, token, room).map { it["body"].asJsonObject["content"].asString }

        // The chat page, opened as the in-ride page opens it; leaving it marks its room seen through WorkManager.
        app.runWork()
        val opener = Robolectric.buildActivity(ThemedActivity::class.java).setup().get().also { it.navigateToChat(ride) }
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val view = (page.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment).screen<VelbeTixScreen>().requireView()
        val field = view.requireViewById<EditText>(R.id.chatMessageEditText)
        val send = view.requireViewById<View>(R.id.chatMessageSendButton)
        val list = view.requireViewById<RecyclerView>(R.id.velbeTixList)
        fun onPage() = (1 until list.adapter!!.itemCount).map { list.row(it).requireViewById<TextView>(R.id.chatMessageText).text.toString() }
        waitUntil { send.hasOnClickListeners() && onPage() == listOf("I am at the gate") }

        // Blanks are refused: they stay in the box, unsent.
        field.setText("   ")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("   ", field.text.toString())

        field.setText("Coming")
        send.performClick()
        waitUntil { onPage() == listOf("I am at the gate", "Coming") }
        assertEquals(listOf("I am at the gate", "Coming"), onServer())
        assertEquals("", field.text.toString())
    }
}
