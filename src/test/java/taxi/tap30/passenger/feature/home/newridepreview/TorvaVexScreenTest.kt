package taxi.tap30.passenger.feature.home.newridepreview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import payment.method.usecase.FetchRemotePaymentSetting
import usecase.SuperAppInitUseCase
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.passenger.ride.BrateNorNavigator
import app.ride.preview.TorvaVexConfigDataStore
import app.splash.CoreServicesUpdater
import app.superapp.CoreServicesInitUseCase
import app.util2.toLocaleDigits
import com.zalrerex.cartographer.MapFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.feature.home.map.HomeMapState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.RidePreviewEndpoints
import passenger.server.StandInServer
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tapsi.passengers.R
import testing.startRideKoin
import testing.waitUntil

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

/** The ride preview: the services and prices the server offers for the route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaVexScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        // The app starts WorkManager in onCreate; the app's init schedules work through it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        System.setProperty("passenger.map.renderer", "standin")
    }

    private val koin = startRideKoin(context)
    private val phone = "09120000170"
    private val origin = Coordinates(35.70, 51.40)
    private val destination = Coordinates(35.75, 51.42)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
        System.clearProperty("passenger.map.renderer")
    }

    /** Signs in, loads the services' settings, the app's init and the payment setting as the splash does and opens the preview of the route. */
    private fun openPreview(): Pair<PreviewHostActivity, View> {
        val user = server.state.session.user(phone)
        koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
        koin.get<CoreServicesUpdater>().execute()
        koin.get<CoreServicesInitUseCase>().execute()
        waitUntil { koin.get<TorvaVexConfigDataStore>().getConfig() != null }
        // What the splash does: the app's init (it loads the app config the payment setting fetch waits for).
        runBlocking { koin.get<SuperAppInitUseCase>().execute() }
        // The payment setting fetch the splash schedules (FetchPaymentSettingWorker runs this use case).
        runBlocking { koin.get<FetchRemotePaymentSetting>().execute() }

        val activity = Robolectric.buildActivity(PreviewHostActivity::class.java).setup().get()
        val map = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        map.setupPassengerMap(activity, MapStyle.Google)
        activity.getViewModel<HomeMapState>().attachTo(map, activity)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.ride_preview_view)
        val param = TorvaVexRequestData(origin = origin, destinations = listOf(destination), serviceKey = null, waitingTime = 0, hasReturn = false)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("param", param) })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as TorvaVexScreen
        return activity to screen.requireView()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun price(key: String): String {
        val service = RidePreviewEndpoints.categories.flatMap { it.services }.single { it.key == key }
        fun point(c: Coordinates) = RideEndpoints.Point(c.latitude, c.longitude)
        return RidePreviewEndpoints.price(service, point(origin), listOf(point(destination)), 1, 0).toLocaleDigits(true)
    }

    @Test
    fun theServicesOfTheRouteShowWithTheServersPrices() {
        val (_, view) = openPreview()

        waitUntil { texts(view).contains("Normal") }
        val shown = texts(view)
        assertTrue(shown.toString(), shown.contains(price("NORMAL")))
        assertTrue(shown.toString(), shown.contains("Line") && shown.contains(price("LINE")))
    }
}
