package testing

import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.location4.LocationSource
import app.map.api.BaseMap
import app.network.error.PrefDelegate
import com.google.android.gms.common.api.Status
import com.zalrerex.cartographer.MapFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.domain.entity.Coordinates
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
    idleMain()
    return host
}

/**
 * A ThemedActivity showing the ride request graph at its destination page [page] for a trip from [origin] (not yet
 * chosen if null) with no destination, as [rideRequestGraph] shows it, the pages [emptyPages] empty.
 */
fun destinationPage(
    origin: Coordinates?, page: Int = R.id.select_new_destination_view, emptyPages: List<Int> = listOf(R.id.ride_preview_view),
): Pair<ThemedActivity, NavHostFragment> {
    val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
    val params = DestinationScreenParams(origin = origin, destinations = emptyList(), waitingTime = 0, hasReturn = false)
    return activity to activity.rideRequestGraph(page, emptyPages, Bundle().apply { putSerializable("params", params) })
}

/**
 * A FragmentActivity showing a MapFragment set up as the passenger app sets up its map, on the stand-in renderer (the
 * test clears `passenger.map.renderer` after).
 */
fun standInMapFragment(): Pair<FragmentActivity, MapFragment> {
    System.setProperty("passenger.map.renderer", "standin")
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    PrefDelegate.init(activity)
    val fragment = MapFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    fragment.setupPassengerMap(activity, MapStyle.Google)
    return activity to fragment
}

/** The activity of a [standInMapFragment] and its map, once ready. */
fun standInMap(): Pair<FragmentActivity, BaseMap> {
    val (activity, fragment) = standInMapFragment()
    var map: BaseMap? = null
    fragment.onReady { map = this }
    idleMain()
    return activity to map!!
}

/** A device that stands at [point], its GPS on: every location the app asks for is [point]. */
fun locationAt(point: Coordinates): LocationSource = object : LocationSource {
    override val currentLocationFlow = MutableStateFlow<Location?>(null)
    override val isGpsEnabledFlow = MutableStateFlow<Boolean?>(true)
    override suspend fun getCurrentOrCachedLocation(timeoutMillis: Int) = point
    override suspend fun fetchLocation() = Location("test").apply { latitude = point.latitude; longitude = point.longitude }
    override fun latestUsableLocation(timeoutMillis: Int) = point
    override fun lastLocation() = point
    override fun defaultLocation() = point
    override fun lastFetchedLocation(): Location? = null
    override suspend fun getLocationSettingsResultStatus(): Status? = null
    override fun updateCurrentLocation(location: Location) = Unit
    override fun updateGpsEnabled(enabled: Boolean) = Unit
    override fun isGpsEnabled() = true
    override fun lastLocationFromSharedPref() = point
}
