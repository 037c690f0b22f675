package taxi.tap30.passenger.feature.ride.editdestination

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.delivery.contact.RideSettingsScreenArgs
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
import passenger.server.RideSettingsEndpoints
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.nodes
import testing.requestRideAs
import testing.startRideKoin

/**
 * Ride settings of an assigned ride: one more step of waiting time, confirmed, changes the ride
 * on the server and closes the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSettingsScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun addedWaitingTimeIsSentToTheRide() {
        val phone = "09120000045"
        val rideId = requestRideAs(server, koin, phone)
        val serverRide = RideEndpoints.advance(server, rideId, "accept")
        val fareBefore = serverRide.passengerShare
        val ride = Ride(
            id = RideId(serverRide.id), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
            destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
            createdAt = TimeEpoch(1000L), status = RideStatus.DRIVER_ASSIGNED, waitingTime = 0,
            paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = fareBefore,
            passengerPrice = fareBefore, numberOfPassengers = 1, tags = null,
            driver = Driver(
                Driver.Profile("Ali", "Rezaei", "09120000000", "", false),
                Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "B", "11"), "Pride", "White"),
                null
            ),
            requestDescription = null, serviceKey = "NORMAL", statusInfo = null,
            tippingInfo = null, chatConfig = VelbeTixConfig(false, ""), code = null,
            driverArrivalEstimation = null, arrivalTime = null, pickUpEndTime = null,
            receiverInfo = null, arrivedAt = null, hasReturn = false, disclaimerRidePrice = null,
            unCertainPrice = null, deliveryRequestDetails = null, requestExpiresAt = TimeEpoch(2000L)
        )

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(
            host.navController.navInflater.inflate(R.navigation.in_ride_nav_graph).apply { setStartDestination(R.id.ride_edit_destination) },
            RideSettingsScreenArgs(ride).toBundle()
        )
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.fragments.filterIsInstance<RideSettingsScreen>().single()

        // The waiting-time row's plus is the first clickable after its label.
        settle(screen.requireView()) { nodes(screen.requireView()).any { text(it) == "Ride setting option waiting time" } }
        val all = nodes(screen.requireView())
        val label = all.indexOfFirst { text(it) == "Ride setting option waiting time" }
        all.drop(label).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

        // Confirm is usable once the server has priced the change.
        settle(screen.requireView()) { confirm(screen.requireView()) != null && confirm(screen.requireView())!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        confirm(screen.requireView())!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(screen.requireView()) { activity.isFinishing }
        assertEquals(5, serverRide.waitingTime)
        assertEquals(fareBefore + 5 * RideSettingsEndpoints.WAITING_FARE_PER_MINUTE, serverRide.passengerShare)
    }

    /** Runs the main looper, moving its clock on so Compose draws frames, until [condition] holds; fails after 5 s. */
    private fun settle(view: View, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; on screen: " + nodes(view).mapNotNull(::text) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun confirm(view: View): SemanticsNode? {
        var target = nodes(view).firstOrNull { text(it) == "Confirm" }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
}
