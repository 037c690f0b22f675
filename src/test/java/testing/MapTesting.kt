package testing

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zalrerex.cartographer.MapFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tapsi.passengers.R

/**
 * Shows the home map with the home screen's map state on it, as the home screen does under the request screens, and
 * over it the ride request graph from [start] with [args]; the pages [emptyPages] stand in as empty fragments, for a
 * test that follows one screen only.
 */
fun ThemedActivity.rideRequestGraph(start: Int, emptyPages: List<Int>, args: Bundle = Bundle()): NavHostFragment {
    val map = MapFragment()
    supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
    map.setupPassengerMap(this, MapStyle.Google)
    getViewModel<HomeMapState>().attachTo(map, this)

    val host = NavHostFragment()
    supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.ride_request_nav_graph)
    graph.setStartDestination(start)
    val fragments = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
    for (id in emptyPages) {
        graph.remove(graph.findNode(id)!!)
        graph.addDestination(FragmentNavigator.Destination(fragments).apply { this.id = id; setClassName(Fragment::class.java.name) })
    }
    host.navController.setGraph(graph, args)
    shadowOf(Looper.getMainLooper()).idle()
    return host
}
