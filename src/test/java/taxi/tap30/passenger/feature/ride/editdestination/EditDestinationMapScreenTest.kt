package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.delivery.contact.RideSettingsScreenArgs
import app.ride.preview.TorvaVexConfigDataStore
import app.splash.CoreServicesUpdater
import app.superapp.CoreServicesInitUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.standInRide
import testing.ThemedActivity
import testing.nodes
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil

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
        app.koin.get<CoreServicesUpdater>().execute()
        app.koin.get<CoreServicesInitUseCase>().execute()
        waitUntil { app.koin.get<TorvaVexConfigDataStore>().getConfig() != null }
        val ride = standInRide(serverRide.id, RideStatus.DRIVER_ASSIGNED).copy(
            passengerShare = serverRide.passengerShare, passengerPrice = serverRide.passengerShare,
            driver = Driver(
                Driver.Profile("Ali", "Rezaei", "09120000000", "", false),
                Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "B", "11"), "Pride", "White"),
                null
            ),
        )
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(
            host.navController.navInflater.inflate(R.navigation.in_ride_nav_graph).apply { setStartDestination(R.id.ride_edit_destination) },
            RideSettingsScreenArgs(ride).toBundle()
        )
        host.childFragmentManager.executePendingTransactions()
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
        settle(back) { nodes(back).any { text(it)?.contains(picked) == true } }
        settle(back) { clickable(back, "Confirm")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(back, "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(back) { activity.isFinishing }
        assertEquals(2, serverRide.destinations.size)
    }

    /** Runs the main looper, moving its clock on so Compose draws frames and debounces pass, until [condition] holds. */
    private fun settle(view: View, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; on screen: " + nodes(view).mapNotNull(::text) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun clickable(view: View, label: String): SemanticsNode? {
        var target = nodes(view).firstOrNull { text(it) == label }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
}
