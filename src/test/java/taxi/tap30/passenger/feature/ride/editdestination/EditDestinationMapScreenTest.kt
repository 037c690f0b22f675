package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.delivery.contact.RideSettingsScreenArgs
import app.locationmap.LocationDataMapViewModel
import app.ride.preview.TorvaVexConfigDataStore
import app.state.Loading
import app.state.Success
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.showGraph
import testing.StandInApp
import testing.standInRideWithDriver
import testing.nodes
import testing.clickable
import testing.settle
import testing.textOf
import testing.requestRideAs
import testing.startRideKoin
import testing.heldRequests
import testing.waitUntil
import testing.loadCoreServices
import testing.idleMain

/**
 * Ride settings of an assigned ride: "add destination" opens the map page; the point under its pin, with the
 * server's address, is confirmed, comes back to the settings as a second destination and is sent to the ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditDestinationMapScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    @Test
    fun aDestinationPickedOnTheMapIsAddedToTheRide() {
        val rideId = requestRideAs(app.server, app.koin, "09120000046")
        val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
        // The services' settings (with each service's destination limit), loaded as the splash loads them.
        app.koin.loadCoreServices()
        waitUntil { app.koin.get<TorvaVexConfigDataStore>().getConfig() != null }
        val ride = standInRideWithDriver(serverRide.id, RideStatus.DRIVER_ASSIGNED)
            .copy(passengerShare = serverRide.passengerShare, passengerPrice = serverRide.passengerShare)
        val host = showGraph(R.navigation.in_ride_nav_graph, R.id.ride_edit_destination, RideSettingsScreenArgs(ride).toBundle())
        val activity = host.requireActivity()
        val settings = host.childFragmentManager.fragments.filterIsInstance<RideSettingsScreen>().single().requireView()

        settle(settings) { clickable(settings, "Ride setting add destination button") != null }
        clickable(settings, "Ride setting add destination button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(settings) { host.childFragmentManager.primaryNavigationFragment is EditDestinationMapScreen }
        val mapPage = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val address = mapPage.requireViewById<TextView>(R.id.editDestinationSearchBoxAddressText)
        settle(mapPage) { address.text.isNotEmpty() }
        val picked = address.text.toString()
        mapPage.requireViewById<View>(R.id.selectSearchButton).performClick()

        // Back on the settings, whose view is made again.
        settle(mapPage) { (host.childFragmentManager.primaryNavigationFragment as? RideSettingsScreen)?.view?.isAttachedToWindow == true }
        val back = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        settle(back) { nodes(back).any { textOf(it)?.contains(picked) == true } }
        settle(back) { clickable(back, "Confirm")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(back, "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(back) { activity.isFinishing }
        assertEquals(2, serverRide.destinations.size)
    }

    @Test
    fun aPointLeftBeforeItsAddressCameIsNoError() {
        app.signIn("09120000046")
        val map = app.koin.get<LocationDataMapViewModel>()
        // The server holds every request while the test holds its state: one point's address is asked for, then another's.
        synchronized(app.server.state) {
            map.mapMoved(LatLng(35.70, 51.40))
            waitUntil { heldRequests() == 1 }
            map.mapMoved(LatLng(35.75, 51.42))
            waitUntil { heldRequests() == 2 }
            // The first lookup's end reaches the page through postValue.
            Thread.sleep(200)
            idleMain()
            assertEquals(Loading, map.placeData.value)
        }
        waitUntil { map.placeData.value is Success }
    }
}
