package taxi.tap30.passenger.feature.home.destination

import testing.ThemedActivity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import com.zalrerex.cartographer.MapFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/** Picking a destination on the map before the origin is known: the pin's place is kept and origin selection opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectDestinationScreenTest {
    private val context: Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
        System.setProperty("passenger.map.renderer", "standin")
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
        System.clearProperty("passenger.map.renderer")
    }

    @Test
    fun thePinnedPlaceBecomesTheDestinationAndOriginSelectionOpens() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // The home map the home screen shows under the request screens.
        val map = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        map.setupPassengerMap(activity, MapStyle.Google)
        val mapState = activity.getViewModel<HomeMapState>()
        mapState.attachTo(map, activity)

        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.select_destination_view)
        // Origin selection stands in as an empty page: this test follows the destination screen only.
        val fragments = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        for (id in listOf(R.id.origin_selection_view, R.id.new_origin_selection_view)) {
            graph.remove(graph.findNode(id)!!)
            graph.addDestination(FragmentNavigator.Destination(fragments).apply { this.id = id; setClassName(Fragment::class.java.name) })
        }
        val params = DestinationScreenParams(origin = null, destinations = emptyList(), waitingTime = 0, hasReturn = false)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("params", params) })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectDestinationScreen
        waitUntil { screen.view != null }

        val pinView = screen.requireView().requireViewById<MapPinView>(R.id.destinationPinImageView).pinLocationView
        val pin = runBlocking { mapState.screenLocationToCoordinates(pinView) }

        screen.requireView().requireViewById<android.view.View>(R.id.selectDestinationButton).performClick()

        waitUntil { host.navController.currentDestination?.id != R.id.select_destination_view }
        assertEquals(listOf(pin), activity.getViewModel<HomeViewModel>().destinations)
        val origin = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("params") as OriginScreenParams
        assertEquals(listOf(pin), origin.destinations)
    }
}
