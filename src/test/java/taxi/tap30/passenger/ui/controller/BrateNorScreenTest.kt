package taxi.tap30.passenger.ui.controller

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.bratenor.BrateNorViewModel
import app.bratenor.ui.BrateNorScreenArgs
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.material.button.MaterialButton
import coreservice.CurrentCoreServiceProvider
import app.superapp.SuperAppInitRepository
import app.passenger.ride.BrateNorNavigator
import app.util2.toLocaleDigits
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import passenger.api.AppConfigApi
import passenger.server.AnnouncementEndpoints
import passenger.server.DorreVanEndpoints
import passenger.server.RideEndpoints
import passenger.server.RidePreviewEndpoints
import kotlin.math.roundToLong
import passenger.server.StandInServer
import java.time.Duration
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideStateHolder
import superapp.banner.AnnouncementSyncer
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.home.torvavex.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.officialprice.OfficialPriceDialog
import taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView
import taxi.tapsi.passengers.R
import testing.loadCoreServices
import testing.nodes
import testing.requestRideAs
import testing.restartComposeFrames
import testing.standInRide
import testing.startRideKoin
import testing.waitUntil
import testing.windowBounds
import testing.idleMain

/** The app's screen host while a driver is looked for: leaving the search goes back through it, as MainActivity does. */
class FindingHostActivity : AppCompatActivity(), BrateNorNavigator {
    var backToRequest = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Tap30Base)
        super.onCreate(savedInstanceState)
    }

    override fun findingToRideRequest(activity: Activity, deeplink: DeepLinkDefinition?) {
        backToRequest++
    }

    override fun openBrateNor(activity: Activity, ride: Ride, requestCode: Int, brateNorEvent: BrateNorEvent) = Unit
}

/** Finding a driver: the requested ride is looked for, and the passenger can withdraw the request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrateNorScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        // A requested ride schedules its status poll through WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        restartComposeFrames()
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        // Animations off, as in a device's developer settings: the screen's endless background loop and its Lottie
        // animations end at once instead of keeping the test's main looper busy for ever.
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    }

    private val koin = startRideKoin(context)
    private val phone = "09120000181"

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A requested ride, as the app holds it after its ride status poll. */
    private fun requestedRide(): Ride {
        val rideId = requestRideAs(server, koin, phone)
        koin.get<RideStateHolder>().setRide(standInRide(rideId, RideStatus.FINDING_DRIVER))
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        return koin.get<RideStateHolder>().getRide().value!!
    }

    /** Opens finding-driver for [ride] with the arguments the app's openBrateNor passes. */
    private fun open(ride: Ride, urgent: Boolean = false): Pair<FindingHostActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(FindingHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(R.navigation.nav_ride, BrateNorScreenArgs(-1, urgent, false, false, ride).toBundle())
        idleMain()
        return activity to host
    }

    @Test
    fun cancellingTheSearchWithdrawsTheRequestOnTheServer() {
        val ride = requestedRide()
        val (activity, host) = open(ride)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil { texts(view).contains("Finding driver") }

        view.requireViewById<View>(R.id.cancelBtn).requireViewById<View>(R.id.button).performClick()
        idleMain()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.requireView().requireViewById<TextView>(R.id.findingCancelText).text.isNotEmpty())
        dialog.requireView().requireViewById<View>(R.id.findingCancelAcceptButton).performClick()

        waitUntil { activity.backToRequest == 1 }
        assertEquals("CANCELED", RideEndpoints.ride(server, ride.id.id)!!.status)
    }

    @Test
    fun withAnimationsOnTheSearchsProgressGoesOn() {
        // Animations on, as a device has them (Robolectric plays the endless background loop twice, then ends it).
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f)
        val (_, host) = open(requestedRide())
        // Each step of the progress (one a second) came with another background loop, which kept the page's main looper
        // busy until the request expired.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[BrateNorViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("progress ${viewModel.currentState.progress}", viewModel.currentState.progress > 0f && viewModel.currentState.progress < 1f)
    }

    /** Opens the search for [ride], which no driver then takes: the page says so. */
    private fun noDriverFound(ride: Ride): Pair<FindingHostActivity, View> {
        val (activity, host) = open(ride)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil { texts(view).contains("Finding driver") }

        RideEndpoints.advance(server, ride.id.id, "unmet")
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        waitUntil { texts(view).contains(context.getString(R.string.driver_not_found)) }
        return activity to view
    }

    @Test
    fun retryingAfterNoDriverAtARaisedPriceAsksFirstAndRequestsAtTheNewPrice() {
        val ride = requestedRide()
        // The search had run four of its five minutes when the server found no driver.
        val early = { t: TimeEpoch -> TimeEpoch(t.timeMillis - 240_000) }
        koin.get<RideStateHolder>().setRide(ride.copy(createdAt = early(ride.createdAt), requestExpiresAt = early(ride.requestExpiresAt)))
        // The service's currency, which the price change names, as the splash loads it.
        koin.loadCoreServices()
        waitUntil { koin.get<CurrentCoreServiceProvider>().invoke() != null }
        val (activity, view) = noDriverFound(ride)

        // The request no driver took surges the route's price: retrying shows the old and the new price.
        val retry = view.requireViewById<TextView>(R.id.retryBtn)
        assertEquals(context.getString(R.string.retry), retry.text.toString())
        retry.performClick()
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<ChangePriceScreen>().singleOrNull()?.view
        waitUntil { sheet() != null }
        val raised = (ride.passengerShare * (1 + RidePreviewEndpoints.SURGE_STEP)).roundToLong()
        fun digits(text: CharSequence) = text.filter(Char::isDigit).map(Char::digitToInt)
        assertEquals(listOf(ride.passengerShare, raised).map { digits(it.toString()) },
            listOf(R.id.changePriceOldPriceText, R.id.changePriceNewPriceText).map { digits(sheet()!!.requireViewById<TextView>(it).text) })
        sheet()!!.requireViewById<View>(R.id.changePriceAcceptButton).performClick()

        val userId = server.state.session.user(phone).id
        waitUntil { RideEndpoints.activeRide(server, userId) != null && texts(view).contains("Finding driver") }
        assertEquals(raised, RideEndpoints.activeRide(server, userId)!!.passengerShare)
        // The new search's progress counts from its own start, not from the one no driver took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val progress = ViewModelProvider(FragmentManager.findFragment<Fragment>(view))[BrateNorViewModel::class.java].currentState.progress
        assert(progress in 0f..0.1f) { progress }
    }

    @Test
    fun theServersRideAdShowsWhileADriverIsLookedFor() {
        AnnouncementEndpoints.announcement(server)["brateNor"] = mapOf("title" to "Ride and win", "body" to "Every tenth ride is on us", "image" to null, "link" to null)
        val ride = requestedRide()
        // What the main page's announcement view model does when it opens.
        runBlocking { koin.get<AnnouncementSyncer>().execute() }
        val (_, host) = open(ride)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        waitUntil { view.requireViewById<View>(R.id.finding_driver_banner).isShown }
        assertEquals(listOf("Ride and win", "Every tenth ride is on us"), listOf(R.id.adsHeader, R.id.adsDescription).map { view.requireViewById<TextView>(it).text.toString() })
    }

    // Text measured as a device measures it, so a label too wide for its button wraps.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun askingForAnUrgentRideOffersTheServersRaisedPriceAndConfirmingRaisesTheRequest() {
        val ride = requestedRide()
        // The app's config as the splash loads it: the urgent option is on, so the page shows its button.
        runBlocking { koin.get<AppConfigApi>().fetchAppConfig() }
        val (_, host) = open(ride, urgent = true)

        val raised = context.getString(R.string.toman, DorreVanEndpoints.urgentPrice(ride.passengerShare).toLocaleDigits(true))
        waitUntil {
            host.childFragmentManager.fragments.filterIsInstance<DorreVanPriceDialogScreen>().singleOrNull()
                ?.view?.let { texts(it).contains(raised) } == true
        }

        // The dialog's title comes first.
        assertEquals(context.getString(R.string.dorrevan_title), texts(host.childFragmentManager.fragments.filterIsInstance<DorreVanPriceDialogScreen>().single().requireView()).first())
        // The price is in: the button shows its label again, whole on one line, and covers not the cancel button.
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val button = view.requireViewById<ProgressBarImageView>(R.id.urgentridebutton_bratenor)
        val label = button.requireViewById<MaterialButton>(R.id.dorreVanButton)
        waitUntil { button.isShown && label.text.toString() == context.getString(R.string.dorrevan_title) && label.lineCount > 0 }
        assertEquals(1, label.lineCount)
        assertFalse(Rect.intersects(windowBounds(button), windowBounds(view.requireViewById(R.id.cancelBtn))))

        // Confirmed, the request is raised to that price on the server.
        host.childFragmentManager.fragments.filterIsInstance<DorreVanPriceDialogScreen>().single().requireView()
            .requireViewById<View>(R.id.dorreVanPriceSubmitButton).performClick()
        val userId = server.state.session.user(phone).id
        waitUntil { RideEndpoints.activeRide(server, userId)?.passengerShare == DorreVanEndpoints.urgentPrice(ride.passengerShare) }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theUrgentTooltipPointsAtTheUrgentButtonAndATapClosesIt() {
        val ride = requestedRide()
        runBlocking { koin.get<AppConfigApi>().fetchAppConfig() }
        // The search began 18.5 s ago (the request's start, as the app stores it): the tooltip comes 1.5 s after the page.
        var searchStart by prefs.longPref("finding_driver_start_time", -1)
        searchStart = System.currentTimeMillis() - 18_500
        val (_, host) = open(ride)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val tooltip = view.requireViewById<View>(R.id.urgentLayout)
        waitUntil { tooltip.isShown && tooltip.height > 0 }

        // Above the button its arrow points at, with its text and its close (x) side by side, neither empty.
        val button = view.requireViewById<View>(R.id.urgentridebutton_bratenor)
        assertTrue(windowBounds(tooltip).bottom <= windowBounds(button).top)
        val text = view.requireViewById<TextView>(R.id.textview_tutorialview_description)
        val close = view.requireViewById<View>(R.id.imageview_tutorialview_close)
        assertEquals(context.getString(R.string.urgent_ride_title), text.text.toString())
        assertTrue("${text.width}x${text.height}, ${close.width}x${close.height}", text.width > 0 && close.width > 0 && close.height > 0)
        assertFalse(Rect.intersects(windowBounds(text), windowBounds(close)))

        tooltip.performClick()
        assertEquals(View.GONE, tooltip.visibility)
    }

    @Test
    fun aCourierSearchShowsTheDeliveryRouteAndPrice() {
        val ride = requestedRide().copy(serviceKey = "BIKE_DELIVERY")
        // The core services as the app loads them, with a bike delivery service in the delivery category.
        val services = koin.get<SuperAppInitRepository>()
        runBlocking { services.fetchCoreServicesInit() }
        val cab = services.coreServicesMap.value!![AppServiceType.Cab]!!
        services.updateCoreService(AppServiceType.Delivery, cab.copy(services = mapOf(
            "BIKE_DELIVERY" to cab.services.values.first().copy(categoryType = "DELIVERY")
        )))
        koin.get<RideStateHolder>().setRide(ride)
        val (_, host) = open(ride)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        fun shown() = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        waitUntil { shown().containsAll(listOf(ride.origin.shortAddress, ride.destinations[0].shortAddress)) }
        assertEquals(View.GONE, view.requireViewById<View>(R.id.bottomViewTextView).visibility)
        assert(shown().any { ride.passengerShare.toLocaleDigits(true) in it }) { shown().toString() }
    }

    @Test
    fun theOfficialPriceIconShowsTheRidesPriceDisclaimer() {
        val ride = requestedRide()
        val (activity, host) = open(ride)
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        val icon = screen.requireView().requireViewById<View>(R.id.officialPriceIcon)
        // No official price on the ride yet: no icon to tap.
        assertEquals(View.GONE, icon.visibility)

        // The server gives the ride an official price; the ride's status poll brings it to the page's view model.
        RideEndpoints.ride(server, ride.id.id)!!.disclaimer = mapOf("title" to "Official price", "description" to "Set by the city")
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        val viewModel = ViewModelProvider(screen)[BrateNorViewModel::class.java]
        waitUntil { viewModel.currentState.disclaimerRidePrice != null && icon.visibility == View.VISIBLE }
        icon.performClick()
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<OfficialPriceDialog>()
        waitUntil { dialogs().any { it.view != null } }
        val shown = dialogs().single().requireView()
        assertEquals("Official price", shown.requireViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Set by the city", shown.requireViewById<TextView>(R.id.descriptionTextView).text.toString())
    }
}
