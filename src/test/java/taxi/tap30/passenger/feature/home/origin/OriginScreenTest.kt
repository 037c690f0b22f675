package taxi.tap30.passenger.feature.home.origin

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
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tapsi.passengers.R
import testing.startAppKoin
import testing.waitUntil

/** Picking the origin on the map: the map centre goes on to destination selection as the origin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OriginScreenTest {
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
    fun theMapCentreGoesOnAsTheOriginOfDestinationSelection() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val map = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        map.setupPassengerMap(activity, MapStyle.Google)
        val mapState = activity.getViewModel<HomeMapState>()
        mapState.attachTo(map, activity)

        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.new_origin_selection_view)
        // Destination selection stands in as an empty page: this test follows the origin screen only.
        val fragments = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        for (id in listOf(R.id.select_destination_view, R.id.select_new_destination_view)) {
            graph.remove(graph.findNode(id)!!)
            graph.addDestination(FragmentNavigator.Destination(fragments).apply { this.id = id; setClassName(Fragment::class.java.name) })
        }
        host.navController.setGraph(graph, Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as OriginScreen
        waitUntil { screen.view != null }

        val centre = mapState.currentLocation().toLocation()

        screen.requireView().requireViewById<android.view.View>(R.id.selectOriginButton).performClick()

        waitUntil { host.navController.currentDestination?.id != R.id.new_origin_selection_view }
        val params = host.navController.currentBackStackEntry!!.arguments!!.getSerializable("params") as DestinationScreenParams
        assertEquals(centre, params.origin)
    }
}
