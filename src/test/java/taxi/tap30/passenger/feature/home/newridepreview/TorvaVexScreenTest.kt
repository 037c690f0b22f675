package taxi.tap30.passenger.feature.home.newridepreview

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.executor.AppServiceTypeHandler
import app.passenger.ride.BrateNorNavigator
import app.ride.preview.TorvaVexConfigDataStore
import app.util2.getDayAndMonthInLocaleFormat
import app.util2.toLocaleDigits
import com.zalrerex.cartographer.MapFragment
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import androidx.lifecycle.Lifecycle
import org.junit.Rule
import kotlin.math.roundToLong
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import hints.HintsDataStore
import passenger.server.HintEndpoints
import passenger.server.AppConfigEndpoints
import passenger.server.PrebookEndpoints
import passenger.api.AppConfigApi
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.feature.home.servicewelcome.TorvaVexServiceWelcomeScreen
import passenger.server.CreditEndpoints
import passenger.server.RideEndpoints
import payment.PaymentManager
import passenger.server.SearchEndpoints
import taxi.tap30.passenger.feature.home.newridepreview.pickupsuggestion.PickupSuggestionScreen
import general.guide.GeneralGuideScreen
import passenger.server.RewardEndpoints
import passenger.api.RewardApi2
import taxi.tap30.passenger.domain.entity.UserReward
import passenger.server.RidePreviewEndpoints
import passenger.server.ApiError
import payment.method.usecase.FetchRemotePaymentSetting
import ride.destinations.DestinationsAdapter
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.home.mapoverlay.MapLabelController
import app.resources7.OriginSelectViewModel
import com.zalrerex.cartographer.LatLng
import app.map.api.CameraUpdateFactory
import taxi.tap30.passenger.feature.home.newridepreview.delivery.DeliveryConfirmationScreen
import taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen
import taxi.tap30.passenger.feature.home.ride.request.origin.PeykInfoBottomSheet
import taxi.tap30.passenger.feature.home.newridepreview.line.TorvaVexLineScreen
import taxi.tap30.passenger.feature.home.newridepreview.ridepreviewsetting.TorvaVexSettingOptionScreen
import taxi.tap30.passenger.feature.home.newridepreview.surge.view.SurgePriceChangeScreen
import taxi.tapsi.passengers.R
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import testing.StandInApp
import testing.clickable
import testing.nodes
import testing.requestRideAs
import testing.row
import testing.runUntil
import testing.settle
import testing.startRideKoin
import testing.waitUntil
import delivery.PeykPersonInfoState
import person.info.PeykPersonInfo
import person.info.PeykReceiverInfoRepository
import person.info.RideHistoryApi
import person.info.StatedPersonInfo
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place
import testing.textOf
import torvavex.TorvaVexViewModel
import garnorel.TorvaVexWithServiceType
import usecase.SuperAppInitUseCase
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideStateHolder
import deeplink.FragmentDestination
import app.state.Success
import org.koin.core.parameter.parametersOf
import passenger.server.RideHistoryEndpoints
import taxi.tap30.passenger.feature.ride.rate.RateRideInfoScreen
import ridehistory2.RideHistoryDetailsViewModel
import ridehistory2.RideHistoryRepository
import taxi.tap30.passenger.domain.entity.RideId
import testing.fragmentPage
import ui.binding.RateReceiptItemBinding
import ui.binding.RateRideInfoBinding
import testing.loadCoreServices
import testing.idleMain

/** The app's screen host for the ride preview: finding a driver opens through it, as MainActivity does. */
class PreviewHostActivity : AppCompatActivity(), BrateNorNavigator {
    val opened = mutableListOf<Ride>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Tap30Base)
        super.onCreate(savedInstanceState)
    }

    override fun findingToRideRequest(activity: Activity, deeplink: DeepLinkDefinition?) = Unit

    override fun openBrateNor(activity: Activity, ride: Ride, requestCode: Int, brateNorEvent: BrateNorEvent) {
        opened += ride
    }
}

/**
 * The ride preview: the services and prices the server offers for the route (a route it does not serve shows its reason;
 * a preview the server fails to give shows its reason, and its retry the services).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaVexScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private val phone = "09120000170"
    private val origin = Coordinates(35.70, 51.40)
    private val destination = Coordinates(35.75, 51.42)

    init {
        // The app starts WorkManager in onCreate; the app's init schedules work through it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** Signs in, loads the services' settings, the app's init and the payment setting as the splash does and opens the preview of the route. */
    private fun openPreview(gateway: Gateway = Gateway.CAB, hints: Boolean = false, startedLast: Boolean = false, to: Coordinates = destination, from: Coordinates = origin, before: (PreviewHostActivity) -> Unit = {}): Pair<PreviewHostActivity, View> {
        val user = app.signIn(phone)
        // What the home's HintViewModel does when the home opens: the hints, services' welcome pages among them.
        if (hints) runBlocking { koin.get<HintsDataStore>().getAndUpdateHints() }
        koin.loadCoreServices()
        waitUntil { koin.get<TorvaVexConfigDataStore>().getConfig() != null }
        // What the splash does: the app's init (it loads the app config the payment setting fetch waits for).
        runBlocking { koin.get<SuperAppInitUseCase>().execute() }
        // The payment setting fetch the splash schedules (FetchPaymentSettingWorker runs this use case).
        runBlocking { koin.get<FetchRemotePaymentSetting>().execute() }

        // startedLast: the page is made before its host starts, as the home makes the preview it opens at (a cancelled
        // ride's route), and the home's parts hand the map their own work after it, before the map is started.
        val controller = Robolectric.buildActivity(PreviewHostActivity::class.java).create()
        if (!startedLast) controller.start().postCreate(null).resume().visible()
        val activity = controller.get()
        val map = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        map.setupPassengerMap(activity, MapStyle.Google)
        activity.getViewModel<HomeMapState>().attachTo(map, activity)
        before(activity)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.ride_preview_view)
        val param = TorvaVexRequestData(origin = from, destinations = listOf(to), serviceKey = null, waitingTime = 0, hasReturn = false, gateway = gateway)
        if (startedLast) host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
                activity.getViewModel<HomeMapState>().applyOnMap { }
        }, false)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("param", param) })
        if (startedLast) controller.start().postCreate(null).resume().visible()
        idleMain()
        val screen = host.childFragmentManager.primaryNavigationFragment as TorvaVexScreen
        return activity to screen.requireView()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [v] and every view inside it. */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The price of service [key] for the route as the preview shows it: surged by [surge], less [discountPercent] percent. */
    private fun price(key: String, surge: Double = 1.0, discountPercent: Int = 0): String {
        val service = (RidePreviewEndpoints.categories + RidePreviewEndpoints.deliveryCategories).flatMap { it.services }.single { it.key == key }
        fun point(c: Coordinates) = RideEndpoints.Point(c.latitude, c.longitude)
        val full = (RidePreviewEndpoints.price(service, point(origin), listOf(point(destination)), 1, 0) * surge).roundToLong()
        return (full - full * discountPercent / 100).toLocaleDigits(true)
    }

    @Test
    fun theServicesOfTheRouteShowWithTheServersPrices() {
        val (_, view) = openPreview()

        waitUntil { texts(view).contains("Normal") }
        val shown = texts(view)
        assertTrue(shown.toString(), shown.contains(price("NORMAL")))
        assertTrue(shown.toString(), shown.contains("Line") && shown.contains(price("LINE")))
        // The header's back card shows its arrow; the credit row, which nothing fills or answers, stays hidden.
        assertTrue(view.requireViewById<View>(R.id.torvaVexHeaderBackButton).height > 0)
        assertFalse(view.requireViewById<View>(R.id.torvaVexIncreaseCreditButton).isShown)
    }

    @Test
    fun aRouteTheServerDoesNotServeShowsItsReasonInPlaceOfTheServices() {
        val (_, view) = openPreview(to = origin)

        waitUntil { texts(view).contains("The destination must be away from the origin") }
        // The reason shows in place of the services, not inside the box hidden for it.
        assertTrue(views(view).filterIsInstance<TextView>().single { it.text == "The destination must be away from the origin" }.isShown)
        val shown = texts(view)
        assertTrue(shown.toString(), shown.contains(context.getString(R.string.ride_preview_not_available_error_title)))
        assertTrue(shown.toString(), shown.contains(context.getString(R.string.ride_preview_choose_another_city)))
    }

    @Test
    fun aPreviewTheServerFailsShowsItsReasonAndItsRetryShowsTheServices() {
        server.failures["POST v2.4/ride/preview"] = mutableListOf(ApiError(500, "INTERNAL", "The preview is not available now"))
        val (_, view) = openPreview()
        waitUntil { texts(view).contains("The preview is not available now") }

        view.requireViewById<View>(R.id.torvaVexFailedButton).performClick()
        waitUntil { texts(view).contains("Normal") }
        assertTrue(view.requireViewById<View>(R.id.rideRequestButton).isShown)
        assertFalse(view.requireViewById<View>(R.id.torvaVexSingleButtonFailedContainer).isShown)
    }

    @Test
    fun requestingTheSelectedServiceLooksForADriver() {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()

        waitUntil { activity.opened.isNotEmpty() }
        val ride = activity.opened.single()
        assertEquals(RideStatus.FINDING_DRIVER, ride.status)
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals(onServer.id, ride.id.id)
        assertEquals("NORMAL", onServer.serviceKey)
    }

    /** Requests a ride from 0.3 km north of Vanak Square, going south: the server suggests the cheaper pickup at the square; its page opens. */
    private fun openPickupSuggestion(): Pair<PreviewHostActivity, NavHostFragment> {
        val (activity, view) = openPreview(from = Coordinates(35.7605, 51.4097), to = Coordinates(35.7257, 51.4097))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { texts(view).contains("Normal") }
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? PickupSuggestionScreen)?.view != null }
        return activity to host
    }

    @Test
    fun anAcceptedPickupSuggestionIsRequestedFromTheSuggestedPoint() {
        val (activity, host) = openPickupSuggestion()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.acceptPickupSuggestionButton).performClick()

        waitUntil { activity.opened.isNotEmpty() }
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        val vanak = SearchEndpoints.places.single { it.title == "Vanak Square" }
        assertEquals(vanak.latitude to vanak.longitude, onServer.origin.latitude to onServer.origin.longitude)
        assertEquals(listOf(onServer.id), activity.opened.map { it.id.id })

        // The search ends; the passenger leaves the preview for a while and comes back: it requests no ride again.
        RideEndpoints.advance(server, onServer.id, "unmet")
        val preview = host.childFragmentManager.primaryNavigationFragment!!
        host.childFragmentManager.beginTransaction().setMaxLifecycle(preview, Lifecycle.State.CREATED).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        host.childFragmentManager.beginTransaction().setMaxLifecycle(preview, Lifecycle.State.RESUMED).commitNow()
        repeat(50) { idleMain(); Thread.sleep(20) }
        assertNull(RideEndpoints.activeRide(server, server.state.session.user(phone).id))
    }

    @Test
    fun thePickupSuggestionsGuideButtonShowsItsGuide() {
        val (activity, host) = openPickupSuggestion()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.pickupSuggestionGuide).performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is GeneralGuideScreen && it.view != null } }
        val guide = host.childFragmentManager.fragments.filterIsInstance<GeneralGuideScreen>().single().requireView()
        assertEquals(context.getString(R.string.pickup_suggestion_guide_description), guide.requireViewById<TextView>(R.id.guideDescription).text.toString())
        // Understood: the guide closes over the suggestion, and no ride is requested.
        guide.requireViewById<View>(R.id.guideAcceptButton).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.new_pickup_suggestion_destination }
        assertTrue(activity.opened.isEmpty())
    }

    @Test
    fun aRequestTheServerRefusesShowsItsReasonAndThePreviewCanRequestAgain() {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }
        val other = requestRideAs(server, koin, phone)

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "There is already an active ride" }
        assertTrue(activity.opened.isEmpty())

        RideEndpoints.advance(server, other, "unmet")
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        assertEquals(RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!.id, activity.opened.last().id.id)
    }

    @Test
    fun aParcelServiceIsConfirmedOnItsPageAndRequestedForItsSenderAndReceiver() {
        val (activity, page) = deliveryConfirmation()
        clickable(page, "Request Delivery")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { activity.opened.isNotEmpty() }
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals(onServer.id, activity.opened.single().id.id)
        val details = onServer.deliveryRequestDetails!!
        assertEquals("Sara", details["sender"].asJsonObject["name"].asString)
        assertEquals(listOf("Reza"), details["receivers"].asJsonArray.map { it.asJsonObject["name"].asString })

        // Finished, it is in the passenger's history of parcel rides.
        listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(server, onServer.id, it) }
        assertEquals(1, runBlocking { koin.get<RideHistoryRepository>().getRideHistory(10, 1, Gateway.DELIVERY.name) }.size)
        // Paid from the credit, which the app reads again less the fare.
        runBlocking { koin.get<FetchRemotePaymentSetting>().execute() }
        assertEquals(5_000_000 - onServer.passengerShare, koin.get<PaymentManager>().getPaymentSettingFlow().value!!.tapsiCreditInfo.amount)
    }

    /** The passenger turns online payment off on the parcel's page and picks its receiver to pay: the parcel is requested to be paid in cash by the receiver. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device measures it
    fun aParcelIsRequestedInCashPaidByItsReceiverOnceOnlinePaymentIsTurnedOff() {
        val (activity, page) = deliveryConfirmation()
        val label = nodes(page).first { textOf(it) == "Online payment" }
        val switch = nodes(page).filter { SemanticsActions.OnClick in it.config && textOf(it) == null }
            .minBy { abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idleMain()
        val request = "Request Delivery"
        // The button's text and the payer choice's two labels, which now shows, each show whole on one line on the phone's screen (a label's one line is 24 dp high, over its 22 dp box, so lines are counted).
        for (text in listOf(request, "From", "To")) {
            val layouts = mutableListOf<TextLayoutResult>()
            settle(page) { nodes(page).firstOrNull { textOf(it) == text }?.config?.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts) == true }
            assertEquals(text, 1, layouts.single().lineCount)
        }
        clickable(page, "To")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleMain()
        clickable(page, request)!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { activity.opened.isNotEmpty() }
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals("CASH" to "RECEIVER", onServer.paymentMethod to onServer.deliveryRequestDetails!!["payer"].asString)
    }

    /** On the parcel's page the wait goes 5, 10, 5 and the return is turned on, each change priced anew: the ride is requested with them at the price shown last. */
    @Test
    fun aParcelsWaitAndReturnChangedOnItsPageAreRequestedAtTheLastPriceShown() {
        val (activity, page) = deliveryConfirmation()
        fun price() = nodes(page).mapNotNull(::textOf).singleOrNull { it.endsWith(" Toman") }
        fun after(label: String) = nodes(page).let { all -> all.drop(all.indexOfFirst { textOf(it) == label }) }
        // The waiting row's plus, then minus, are the first clickables after its label; the return's switch is the nearest one beside its label.
        fun change(control: () -> SemanticsNode, shows: () -> Boolean) {
            val before = price()
            control().config[SemanticsActions.OnClick].action!!.invoke()
            // Each change costs another price, which must come.
            settle(page) { price().let { it != null && it != before } && shows() }
        }
        fun plusOrMinus(button: Int, minutes: String) = change({ after("Waiting time").filter { SemanticsActions.OnClick in it.config }[button] }) {
            after("Waiting time").firstNotNullOf { textOf(it)?.takeIf { t -> t != "Waiting time" } } == minutes
        }
        plusOrMinus(0, "5")
        plusOrMinus(0, "10")
        plusOrMinus(1, "5")
        val label = nodes(page).first { textOf(it) == "Back to origin" }
        change({ nodes(page).filter { SemanticsActions.OnClick in it.config && textOf(it) == null }.minBy { abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) } }) { true }
        val shown = price()!!
        clickable(page, "Request Delivery")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { activity.opened.isNotEmpty() }
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals(5 to true, onServer.waitingTime to onServer.hasReturn)
        assertEquals(context.getString(R.string.toman, onServer.passengerShare.toLocaleDigits(true)), shown)
    }

    /** The parcel's confirmation page, opened from the preview with a sender, a receiver and credit that covers the fare (which the page picks paying from). */
    private fun deliveryConfirmation(): Pair<PreviewHostActivity, View> {
        CreditEndpoints.store(server).record(server.state.session.user(phone).id, 5_000_000, "Top-up")
        val (activity, view) = openPreview(Gateway.DELIVERY)
        // What the super app does when its parcel (peyk) service is picked, and what the sender and receiver sheets save.
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        koin.get<RideHistoryApi>().updateSender(contact("Sara", "09121112233", origin))
        koin.get<PeykReceiverInfoRepository>().addReceiver(contact("Reza", "09124445566", destination), 0)
        waitUntil { texts(view).contains("Delivery") && activity.getViewModel<TorvaVexViewModel>().currentState.appServiceType == AppServiceType.Delivery }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        idleMain()

        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.delivery_confirmation_screen, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.fragments.filterIsInstance<DeliveryConfirmationScreen>().single().requireView()
        assertTrue(activity.opened.isEmpty())
        val fare = price("DELIVERY").filter(Char::isDigit).map(Char::digitToInt)
        settle(page) { nodes(page).any { textOf(it)?.filter(Char::isDigit)?.map(Char::digitToInt) == fare } }
        return activity to page
    }

    private fun contact(name: String, phoneNumber: String, at: Coordinates) = StatedPersonInfo(
        PeykPersonInfo(null, name, Place("$name's address", "$name's address", at), PhoneNumber(phoneNumber), null, null),
        PeykPersonInfoState.Filled,
    )

    /** A parcel request cancelled while a courier is looked for reopens its route's preview; back goes to its destination page, the receiver kept. */
    @Test
    fun backFromACancelledParcelsPreviewOpensItsDestinationPageOnTheReceiverGiven() {
        // The preview as a cancelled request's route reopens it (its link names no gateway), the parcel's receiver still given.
        val (activity, _) = openPreview(startedLast = true)
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.Delivery)
        koin.get<PeykReceiverInfoRepository>().addReceiver(contact("Reza", "09124445566", destination), 0)
        waitUntil { activity.getViewModel<TorvaVexViewModel>().currentState.appServiceType == AppServiceType.Delivery }

        activity.onBackPressedDispatcher.onBackPressed()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().singleOrNull()?.view != null }
        assertTrue(host.childFragmentManager.fragments.any { it is SelectNewDestinationScreen })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PeykInfoBottomSheet>().single().requireView()
        settle(sheet) { nodes(sheet).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Reza" } }
    }

    @Test
    fun aCabPassengerPickingAParcelServiceIsOfferedTheMoveToDelivery() {
        val (activity, view) = openPreview(Gateway.DELIVERY)
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.Cab)
        waitUntil { texts(view).contains("Delivery") && activity.getViewModel<TorvaVexViewModel>().currentState.appServiceType == AppServiceType.Cab }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        idleMain()

        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.peyk_transition_dialog, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PeykTransitionBottomSheetDialog>().single()
        settle(sheet.requireView()) { clickable(sheet.requireView(), "Dismiss") != null }
        clickable(sheet.requireView(), "Dismiss")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        assertTrue(activity.opened.isEmpty())
    }

    @Test
    fun choosingAnotherCategoryRequestsItsServiceAtThePriceThePreviewShowed() {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }

        views(view).filterIsInstance<TextView>().single { it.id == R.id.torvaVexTabsText && it.text == "Comfort" }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The chosen category's tab stands apart from the others: its shown title is in another colour.
        fun tab(title: String) = views(view).filterIsInstance<TextView>()
            .single { it.text == title && it.isShown && it.id in setOf(R.id.torvaVexTabsText, R.id.torvaVexTabsTextHolder) }
        assertNotEquals(tab("Economic").currentTextColor, tab("Comfort").currentTextColor)
        view.requireViewById<View>(R.id.rideRequestButton).performClick()

        waitUntil { activity.opened.isNotEmpty() }
        assertEquals("PLUS", RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!.serviceKey)
        val rideId = activity.opened.single().id.id
        listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(server, rideId, it) }
        // The ride's status poll, as the app runs it, finds the ride finished and loads its receipt.
        koin.get<RideStateHolder>().setRide(activity.opened.single().copy(status = RideStatus.ON_BOARD))
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }

        // Comfort costs more than the route's fare; the receipt and the history charge what the preview showed.
        fun digits(text: CharSequence) = text.filter(Char::isDigit).map(Char::digitToInt)
        val picked = digits(price("PLUS"))
        val receipt = RateRideInfoBinding.bind(fragmentPage(FragmentDestination.Rate(rideId)).childFragmentManager.fragments
            .filterIsInstance<RateRideInfoScreen>().single().requireView()).receiptRecyclerItems
        waitUntil { receipt.childCount == 1 }
        assertEquals(picked, digits(RateReceiptItemBinding.bind(receipt.getChildAt(0)).rateReceiptItemFirst.text))
        val past = RideHistoryEndpoints.store(server).rides.getValue(server.state.session.user(phone).id).single()
        val history = koin.get<RideHistoryDetailsViewModel> { parametersOf(RideId(past.id)) }
        waitUntil { history.currentState.rideHistory is Success }
        assertEquals(picked, digits(history.currentState.rideHistory.data!!.receipt.passengerShare.value))
    }

    /** The preview's ride settings sheet, opened by the page's own options row once the preview has loaded. */
    private fun openSettings(): Triple<PreviewHostActivity, NavHostFragment, TorvaVexSettingOptionScreen> {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }
        // The page's own options row (the old widget is hidden) takes the tap once the preview has loaded.
        val options = context.getString(R.string.setting_option)
        settle(view) { clickable(view, options)?.config?.contains(SemanticsProperties.Disabled) == false }
        clickable(view, options)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleMain()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.ride_preview_setting_option, host.navController.currentDestination?.id)
        return Triple(activity, host, host.childFragmentManager.fragments.filterIsInstance<TorvaVexSettingOptionScreen>().single())
    }

    @Test
    fun theSettingsButtonOpensTheRideSettingsOfTheRouteWhoseAddedDestinationIsRequestedWithTheFirst() {
        val (activity, host, sheet) = openSettings()
        // The sheet lists the route it was opened from: the origin, then the destination.
        val places = sheet.requireView().requireViewById<RecyclerView>(R.id.torvaVexSettingOptionRecycler).adapter as DestinationsAdapter
        assertEquals(origin, places.getOrigin())
        assertEquals(listOf(destination), places.getDestinations())
        // Its add-destination button is labelled, and opens the destination page to add a stop.
        val add = sheet.requireView().requireViewById<ViewGroup>(R.id.torvaVexSettingOptionAddDestination)
        assertTrue(texts(add).toString(), add.isShown && texts(add).contains(context.getString(R.string.add_destination)))
        add.performClick()
        idleMain()
        assertTrue(host.navController.currentDestination?.id in listOf(R.id.select_new_destination_view, R.id.select_destination_view))

        // The page's pin adds the stop: the preview opens again for both places, and the ride is requested to both.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        waitUntil { page.view != null }
        page.requireView().requireViewById<View>(R.id.destinationPin).performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? TorvaVexScreen)?.view?.let { texts(it).contains("Normal") } == true }
        val request = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(2, request.destinations.size)
        assertEquals(destination, request.destinations[0])
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals(request.destinations, onServer.destinations.map { Coordinates(it.latitude, it.longitude) })
    }

    @Test
    fun aDestinationTappedInTheRideSettingsMovesWhereThePinStands() {
        val (activity, host, sheet) = openSettings()
        // The destination's row (the origin's is first) opens the destination page at it.
        sheet.requireView().requireViewById<RecyclerView>(R.id.torvaVexSettingOptionRecycler).row(1).performClick()
        idleMain()
        val page = host.childFragmentManager.primaryNavigationFragment!!
        waitUntil { page.view != null }

        // The map dragged elsewhere, the pin moves the destination there: the preview opens for the moved one alone.
        val moved = Coordinates(35.7700, 51.4200)
        activity.getViewModel<HomeMapState>().applyOnMap { camera.move(CameraUpdateFactory.newLatLngZoom(LatLng(moved.latitude, moved.longitude), 16f)) }
        idleMain()
        page.requireView().requireViewById<View>(R.id.destinationPin).performClick()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? TorvaVexScreen)?.view?.let { texts(it).contains("Normal") } == true }
        val request = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(origin, request.origin)
        // The pin's point, a few pixels off the camera's centre.
        val edited = request.destinations.single()
        assertTrue("$edited", abs(edited.latitude - moved.latitude) < 0.005 && abs(edited.longitude - moved.longitude) < 0.005)
    }

    /** Return to the origin is off in the stand-in's config: the ride settings show no part of its row, nothing to turn on. */
    @Test
    fun theRideSettingsShowNoRoundTripRowWhileReturnIsOff() {
        val (_, _, sheet) = openSettings()
        val row = listOf(R.id.torvaVexSettingOptionRoundButtonImage, R.id.torvaVexSettingOptionReverseOriginText, R.id.torvaVexSettingOptionRoundSwitch,
            R.id.torvaVexSettingOptionRoundSwitchLayout, R.id.torvaVexSettingOptionRoundLayout).map { sheet.requireView().requireViewById<View>(it) }
        assertTrue(row.filter { it.isShown }.toString(), row.none { it.isShown })
    }

    /** Return on in the app's config: the row shows its label, and turned on it opens the preview of the round trip. */
    @Test
    fun backToOriginTurnedOnInTheRideSettingsOpensTheRoundTripsPreview() {
        AppConfigEndpoints.settings(server).rideRequestRedesignEnabled = true
        val (activity, host, sheet) = openSettings()
        val label = sheet.requireView().requireViewById<TextView>(R.id.torvaVexSettingOptionReverseOriginText)
        assertTrue(label.isShown)
        assertEquals(context.getString(R.string.back_to_origin), label.text.toString())
        val switch = sheet.requireView().requireViewById<View>(R.id.torvaVexSettingOptionRoundSwitch)
        assertTrue(switch.isShown)
        switch.performClick()
        sheet.requireView().requireViewById<View>(R.id.torvaVexSettingOptionSubmit).performClick()

        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? TorvaVexScreen)?.view?.let { texts(it).contains("Normal") } == true }
        assertTrue((host.navController.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData).hasReturn)
        // The server was asked the round trip's preview: it answers with the return.
        waitUntil { (activity.getViewModel<TorvaVexViewModel>().torvaVex.value?.data as? TorvaVexWithServiceType)?.torvaVexData?.torvaVex?.hasReturn == true }
    }

    @Test
    fun aPreviewMadeBeforeItsHostStartsShowsTheRoutesPlacesOnTheMap() {
        val (activity, view) = openPreview(startedLast = true)
        val places = listOf(R.string.origin_marker_title, R.string.destination_marker_title_singular).map(context::getString)
        waitUntil { texts(view.rootView).containsAll(places) }
        cameraFitsTheRoute(activity)
    }

    /** The camera fits both places: it stands between them. */
    private fun cameraFitsTheRoute(activity: PreviewHostActivity) {
        var target: LatLng? = null
        waitUntil {
            activity.getViewModel<HomeMapState>().applyOnMap { target = camera.cameraPosition.target }
            target.let { it != null && it.latitude > origin.latitude && it.latitude < destination.latitude }
        }
    }

    @Test
    fun theRoutesDestinationOnTheMapTakesTheSelectedServicesColour() {
        val (_, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The stand-in's services all have the colour #1565C0; the label's icon shades from the theme's colour to it.
        fun destinationTint() = views(view.rootView).filterIsInstance<MapLocationLabelView>().single { context.getString(R.string.destination_marker_title_singular) in texts(it) }
            .requireViewById<ImageView>(R.id.labelImageView).colorFilter
        assertEquals(PorterDuffColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_ATOP), destinationTint())

        // The page paused and resumed (as behind the finding-driver page) draws its labels again, in the same colour.
        val screen = view.findFragment<TorvaVexScreen>()
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, it).commitNow() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(PorterDuffColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_ATOP), destinationTint())
    }

    @Test
    fun aSecondPreviewFitsTheCameraToItsRouteBeforeItsPricesCome() {
        val answered = CountDownLatch(1)
        val (activity, _) = openPreview { host ->
            // The preview before it leaves its selected service's card on the activity's view model.
            val before = host.getViewModel<TorvaVexViewModel>()
            before.setRequestParams(TorvaVexRequestData(origin, listOf(destination), null, 0, false))
            waitUntil { before.selectedServiceCardData().value != null }
            // The server answers nothing until the camera is checked: the page stays as it first lays out.
            val held = CountDownLatch(1)
            thread(isDaemon = true) { synchronized(server.state) { held.countDown(); answered.await() } }
            held.await()
        }
        try { cameraFitsTheRoute(activity) } finally { answered.countDown() }
    }

    @Test
    fun theDestinationPagesLabelOfTheOriginLeavesTheMapToThePreviews() {
        // The home's labels of the picked places, as HomeScreen makes them, over the destination page the preview opens from.
        val (_, view) = openPreview { activity ->
            val home = activity.getViewModel<HomeViewModel>()
            home.updateOriginCamera(LatLng(origin.latitude, origin.longitude))
            MapLabelController(activity, activity, activity.getViewModel(), home, activity.getViewModel<OriginSelectViewModel>()).create()
            activity.getViewModel<HomeMapState>().applyState { HomeMapState.HomeMapScreen.SelectDestination }
        }
        val (originLabel, destinationLabel) = listOf(R.string.origin_marker_title, R.string.destination_marker_title_singular).map(context::getString)
        waitUntil { texts(view.rootView).contains(destinationLabel) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The origin is labelled as the preview labels the destination: the destination page's own label is gone.
        val labels = texts(view.rootView)
        assertEquals(labels.count { it == destinationLabel }, labels.count { it == originLabel })
    }

    @Test
    fun aLineRideIsRequestedForThePassengerCountPickedFirst() {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Line") }

        // What the service list's row does when the Line service is picked.
        val preview = activity.getViewModel<TorvaVexViewModel>()
        preview.selectedTorvaVexService(preview.torvaVex.value!!.data!!.torvaVexData.torvaVex.categories.flatMap { it.services }.single { it.key.value == "LINE" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.requireViewById<View>(R.id.rideRequestButton).performClick()

        val screen = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val services = screen.childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        waitUntil { services.childFragmentManager.primaryNavigationFragment is TorvaVexLineScreen }
        // No ride is requested before the passenger count is chosen.
        assertTrue(activity.opened.isEmpty())

        // Two passengers (the plus button), then the request: the server takes the ride for two.
        services.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.passengerCountButtonPlus).performClick()
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        assertEquals(2, RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!.numberOfPassengers)
    }

    @Test
    fun aServiceAskingForADescriptionSendsThePassengersNoteWithTheRequest() {
        AppConfigEndpoints.settings(server).requestDescriptionService = "PLUS"
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Comfort") }
        views(view).filterIsInstance<TextView>().single { it.id == R.id.torvaVexTabsText && it.text == "Comfort" }.performClick()
        runUntil { activity.getViewModel<TorvaVexViewModel>().currentSelectedService?.key?.value == "PLUS" }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        val services = view.findFragment<TorvaVexScreen>().childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        waitUntil { services.childFragmentManager.primaryNavigationFragment is TorvaVexRequestDescriptionScreen }
        val sheet = services.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Tell the driver what helps them find you.", sheet.requireViewById<TextView>(R.id.torvaVexRequestDescriptionDescription).text.toString())
        assertTrue(activity.opened.isEmpty())
        sheet.requireViewById<TextView>(R.id.torvaVexRequestDescriptionTextInput).text = "Blue gate, second floor"
        view.requireViewById<View>(R.id.rideRequestButton).performClick()

        waitUntil { activity.opened.isNotEmpty() }
        assertEquals(RideStatus.FINDING_DRIVER, activity.opened.single().status)
        val onServer = RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!
        assertEquals("PLUS", onServer.serviceKey)
        assertEquals("Blue gate, second floor", onServer.requestDescription)
    }

    @Test
    fun pickingTheLineServiceShowsItsWelcomePagesOnce() {
        val (activity, view) = openPreview(hints = true)
        waitUntil { texts(view).contains("Line") }

        val preview = activity.getViewModel<TorvaVexViewModel>()
        val line = preview.torvaVex.value!!.data!!.torvaVexData.torvaVex.categories.flatMap { it.services }.single { it.key.value == "LINE" }
        preview.selectedTorvaVexService(line)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is TorvaVexServiceWelcomeScreen }
        val welcome = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        runUntil { texts(welcome).contains("Share the ride") }
        // Seen: the server leaves it out of the next hints.
        waitUntil { "welcome_LINE" in HintEndpoints.doneKeys(server) }
        // Seen once, the app's hints no longer offer it: the preview does not open it again.
        assertFalse(koin.get<HintsDataStore>().isTorvaVexWelcomeAutoShowAvailable(line.key))
    }

    @Test
    fun pickingTheLineServiceAtTheHighestSurgeShowsItsWelcomePagesOverTheSurgeNotice() {
        // Five passengers at the origin still looking for a driver: the prices stand at the highest surge, whose notice opens by itself.
        (1..5).forEach { requestRideAs(server, koin, "0912000018$it") }
        val (activity, view) = openPreview(hints = true)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { texts(view).contains("Line") && host.navController.currentDestination?.id == R.id.surge_price_change_destination }
        host.childFragmentManager.fragments.filterIsInstance<SurgePriceChangeScreen>().single().dismiss()
        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }

        // Picking Line opens the notice again, then Line's welcome pages from it.
        val preview = activity.getViewModel<TorvaVexViewModel>()
        preview.selectedTorvaVexService(preview.torvaVex.value!!.data!!.torvaVexData.torvaVex.categories.flatMap { it.services }.single { it.key.value == "LINE" })
        waitUntil { host.childFragmentManager.primaryNavigationFragment is TorvaVexServiceWelcomeScreen }
        runUntil { texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()).contains("Share the ride") }
    }

    @Test
    fun theHighestSurgesNoticeLeftOpenThroughARefreshOpensAgainOnceOverThePreview() {
        // Five passengers at the origin still looking for a driver: the highest surge, whose notice opens by itself.
        (1..5).forEach { requestRideAs(server, koin, "0912000018$it") }
        val (activity, view) = openPreview()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { texts(view).contains("Line") && host.navController.currentDestination?.id == R.id.surge_price_change_destination }
        val notice = host.childFragmentManager.fragments.filterIsInstance<SurgePriceChangeScreen>().single()

        // The preview reloads (its retry runs the reload its ticker runs each minute) while the notice stays open.
        val preview = activity.getViewModel<TorvaVexViewModel>()
        val shown = preview.torvaVex.value
        preview.retryGettingTorvaVex()
        runUntil { preview.torvaVex.value.let { it is Success && it !== shown } }
        assertNotSame(notice, host.childFragmentManager.fragments.filterIsInstance<SurgePriceChangeScreen>().single())
        assertEquals(R.id.surge_price_change_destination, host.navController.currentDestination?.id)
        assertEquals(R.id.ride_preview_view, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theFirstRequestOfAServiceWithAGuideShowsTheGuideOnce() {
        HintEndpoints.guides(server) += "NORMAL"
        val (activity, view) = openPreview(hints = true)
        waitUntil { texts(view).contains("Normal") }
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        fun guide() = fragments(activity.supportFragmentManager).filterIsInstance<TorvaVexGuideDialogScreen>().singleOrNull { it.view != null }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { guide() != null }
        assertEquals("Economic", guide()!!.requireView().requireViewById<TextView>(R.id.torvaVexGuideTitle).text.toString())
        assertTrue(guide()!!.requireView().run { requireViewById<View>(R.id.torvaVexGuideRecyclerView).top >= requireViewById<View>(R.id.torvaVexGuideTitle).bottom })
        assertTrue(activity.opened.isEmpty())
        // Seen: the server leaves it out of the next hints.
        waitUntil { "guide_NORMAL" in HintEndpoints.doneKeys(server) }

        // Accepting closes it (opened from the request button, it checks no next step); the next request is sent without it.
        guide()!!.requireView().requireViewById<View>(R.id.torvaVexGuideAcceptButton).performClick()
        waitUntil { guide() == null }
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        assertEquals(null, guide())
        assertEquals("NORMAL", RideEndpoints.activeRide(server, server.state.session.user(phone).id)!!.serviceKey)
    }

    @Test
    fun theSurpriseDiscountOfThePreviewIsAppliedOnTheServer() {
        val userId = server.state.session.user(phone).id
        val rewards = RewardEndpoints.store(server)
        rewards.surprises[userId] = RewardEndpoints.Reward("surprise-1", "Surprise ride", 1, System.currentTimeMillis() + 86_400_000L)
        val (activity, view) = openPreview()

        settle(view) { clickable(view, "Ride preview apply discount") != null }
        clickable(view, "Ride preview apply discount")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { rewards.rewards[userId]?.firstOrNull()?.status == "ACTIVE" }
        assertEquals("surprise-1", rewards.rewards[userId]!!.first().id)
        // The preview is fetched again, its prices less the discount.
        waitUntil { texts(view).contains(price("NORMAL", discountPercent = RewardEndpoints.SURPRISE_DISCOUNT_PERCENT)) }
        // Beside it the full price with its currency, struck through, and the discount's percentage.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("${price("NORMAL")} Toman", "${RewardEndpoints.SURPRISE_DISCOUNT_PERCENT.toLocaleDigits()}%")))

        // The discounted ride taken, its one ride is used: the passenger's rewards show it used up.
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(server, activity.opened.single().id.id, it) }
        val reward = runBlocking { koin.get<RewardApi2>().getRewards() }.single()
        assertEquals(1 to UserReward.Status.UNAVAILABLE, reward.used to reward.status)
    }

    @Test
    fun aBusyOriginSurgesThePricesAndTheirNoticeOffersToTellWhenTheyFall() {
        // Another passenger at the origin is still looking for a driver.
        requestRideAs(server, koin, "09120000171")
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains(price("NORMAL", surge = 1 + RidePreviewEndpoints.SURGE_STEP)) }

        val notice = view.requireViewById<View>(R.id.surgeCardView)
        runUntil { notice.isShown }
        assertEquals("Prices are higher", view.requireViewById<TextView>(R.id.torvaVexSurgeTitle).text.toString())
        notice.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.surge_price_change_destination }

        // "Tell me when it falls" subscribes on the server: the notice closes and the preview says so.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<SurgePriceChangeScreen>().singleOrNull()?.view
        waitUntil { sheet() != null }
        sheet()!!.requireViewById<View>(R.id.surgePriceChangeNotifyMeButton).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.ride_preview_view }
        val told = view.requireViewById<TextView>(R.id.surgePriceDownSuccessText)
        waitUntil { told.isShown }
        assertTrue(told.text.toString(), told.text.startsWith("We will tell you when the price of this ride falls"))
    }

    @Test
    fun bookingTheServiceAheadSubmitsThePickedTimeToTheServer() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        val (activity, view) = openPreview()
        // The server's clock reads tomorrow 21:00 in Tehran, so the times the picker offers do not hang on the hour the test runs at.
        val serverNow = LocalDate.now().plusDays(1).atTime(21, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        koin.get<AppConfigApi>().setServerTimeDiff(serverNow)
        val prebook = view.requireViewById<View>(R.id.torvaVexPrebookButton)
        waitUntil { prebook.isShown }

        // The prebook button opens the date picker in the service sheet; the request button submits its time.
        prebook.performClick()
        val services = view.findFragment<TorvaVexScreen>().childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        waitUntil { services.childFragmentManager.primaryNavigationFragment is TorvaVexPreBookScreen }
        // The pickers fill once the prebook settings load off the main thread: then the picked time shows.
        val picker = services.childFragmentManager.primaryNavigationFragment as TorvaVexPreBookScreen
        waitUntil { picker.torvaVexBinding.torvaVexPreBookDate.text.isNotEmpty() }
        // At 22:00 the picked time's label names its own day, the one the day picker shows for it.
        val label = picker.torvaVexBinding.torvaVexPreBookDate.text.toString()
        assertTrue(label, label.contains(": ${(serverNow + 60 * 60 * 1000).getDayAndMonthInLocaleFormat(activity)} "))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.submit_prebook_view }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.submitPrebookSubmit).performClick()

        val booked = PrebookEndpoints.store(server).prebooks
        waitUntil { booked.isNotEmpty() }
        assertEquals(server.state.session.user(phone).id, booked.single().userId)
        assertEquals("NORMAL", booked.single().body.get("serviceKey").asString)
        // The picker starts at the earliest time it offers: today, an hour from the server's now.
        assertEquals(serverNow + 60 * 60 * 1000, booked.single().body.get("reservedTime").asLong)
        // Booking ahead requests no ride now.
        assertEquals(null, RideEndpoints.activeRide(server, booked.single().userId))
        // The app then shows the passenger's rides, the booking first.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val shown = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val pages = shown.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
        assertEquals(R.id.rideHistoryScreen, pages.navController.currentDestination?.id)
    }

    @Test
    fun backFromThePrebookPickerGivesTheRequestButtonItsServicesTitleAgain() {
        val (activity, view) = openPreview()
        val prebook = view.requireViewById<View>(R.id.torvaVexPrebookButton)
        waitUntil { prebook.isShown }
        val request = view.requireViewById<PrimaryButton>(R.id.rideRequestButton)
        val title = request.text.toString()
        // The picker names the button for its own step, submitting the picked date; back leaves that step.
        prebook.performClick()
        waitUntil { request.text.toString() != title }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { request.text.toString() == title }
    }

    @Test
    fun anUnverifiedPassengerVerifiesTheNationalCodeBeforeAnIntercityRideIsRequested() {
        // What the super app's Intercity card does before the trip is chosen.
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.InterCity)
        val isfahan = SearchEndpoints.cities.single { it.cityName == "Isfahan" }
        val (activity, view) = openPreview(Gateway.INTER_CITY, to = Coordinates(isfahan.latitude, isfahan.longitude))
        waitUntil { texts(view).contains("Inter city") }
        val userId = server.state.session.user(phone).id

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        settle(view) { clickable(view, "Record and continue") != null }
        assertEquals(null, RideEndpoints.activeRide(server, userId))

        // The verification page: the national code, the terms ticked, submitted; once verified, the page closes.
        nodes(view).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("0012345678"))
        clickable(view, "I read rules and agree")!!.config[SemanticsActions.OnClick].action!!()
        settle(view) { clickable(view, "Record and continue")!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(view, "Record and continue")!!.config[SemanticsActions.OnClick].action!!()
        settle(view) { clickable(view, "Understand") != null }
        assertEquals("VERIFIED", server.state.session.user(phone).ssnVerificationStatus)
        clickable(view, "Understand")!!.config[SemanticsActions.OnClick].action!!()
        val verification = view.requireViewById<View>(R.id.intercity_verification_navigation_composable)
        settle(view) { !verification.isShown }

        view.requireViewById<View>(R.id.rideRequestButton).performClick()
        waitUntil { activity.opened.isNotEmpty() }
        assertEquals("INTER_CITY", RideEndpoints.activeRide(server, userId)!!.serviceKey)
    }

    @Test
    fun anIntercityRideAskedWithinOneCityShowsTheGatewayErrorInPlaceOfTheServices() {
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.InterCity)
        val (_, view) = openPreview(Gateway.INTER_CITY)

        val title = context.getString(R.string.ride_preview_intercity_gateway_error_title)
        waitUntil { texts(view).contains(title) }
        assertTrue(view.requireViewById<View>(R.id.torvaVexDoubleButtonFailedContainer).isShown)
        assertFalse(view.requireViewById<View>(R.id.rideRequestButton).isShown)
        assertTrue(texts(view).contains(context.getString(R.string.cancel)))
    }

    @Test
    fun theSelectedServicesGuideButtonShowsTheServicesGuide() {
        val (activity, view) = openPreview()
        waitUntil { texts(view).contains("Normal") }

        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        views(view).first { it.id == R.id.torvaVexSelectedItemGuideImageView }.performClick()

        waitUntil { fragments(activity.supportFragmentManager).any { it is TorvaVexGuideDialogScreen && it.view != null } }
        val guide = fragments(activity.supportFragmentManager).filterIsInstance<TorvaVexGuideDialogScreen>().single()
        assertEquals("Economic", guide.requireView().requireViewById<TextView>(R.id.torvaVexGuideTitle).text.toString())
        // Its rules (what the service allows), then the service's note.
        val rules = guide.requireView().requireViewById<RecyclerView>(R.id.torvaVexGuideRecyclerView)
        assertEquals(listOf("Up to 1 passenger(s)", "Can be booked ahead", "100% of the usual fare"),
            (0 until rules.adapter!!.itemCount).flatMap { texts(rules.row(it)) }.filter { it.isNotEmpty() })
    }
}
