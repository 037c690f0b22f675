/*
 * Each test pushes a ride into the ride holder from koin and waits for RideViewModel's state to
 * follow it. Line rides carry an uncertain price until a given time, which drives a countdown text
 * and, once the price is final, a dialog flag that shownLinePriceFinalizationDialog clears. Two
 * tests make a second view model in a separate ViewModelStore, clear it, then advance real and
 * looper time to check the first one's ticking values still change. The driver-arrived tests sign
 * in and fetch the app config before the view model is made.
 */
package taxi.tap30.passenger.feature.ride

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.state.Success
import app.util2.toLocaleDigits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlinx.coroutines.runBlocking
import label.LabelState
import passenger.api.AppConfigApi
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import testing.StandInApp
import testing.waitUntil
import testing.standInRide

/**
 * The in-ride view model from createRideModule, loaded with the modules the app loads, following the current ride: a line ride's price
 * countdown and the driver's waiting time on the map label (both go on when another page's view model of the ride closes) and, once
 * the price is final, the finalization dialog shown once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideViewModelTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin
    /**
     * The holder the tests set rides into; the view models got from the same koin read the current
     * ride from it, which the chat's view model is checked against below.
     */
    private val rides = koin.get<RideStateHolder>()

    /**
     * An on-board line ride with a passenger share of 90000; a null uncertainUntil leaves no
     * UncertainPrice, which is how a final price is given, while a time gives a price between
     * 80000 and 100000 that stays uncertain until that epoch millisecond.
     */
    private fun lineRide(uncertainUntil: Long?) = standInRide("line-1", RideStatus.ON_BOARD).copy(
        passengerShare = 90000, serviceKey = Ride.lineServiceKey,
        unCertainPrice = uncertainUntil?.let { UncertainPrice(PriceShare(80000, 0), PriceShare(100000, 0), it, null) },
    )

    @Test
    fun aLinePriceCountsDownWhileUncertainAndItsFinalizationIsShownOnce() {
        val ride = koin.get<RideViewModel>()
        // 125_000 ms ahead is 2 min 5 s, so the countdown should read 02:05, or 02:04 if a second
        // passes before it is read.
        rides.setRide(lineRide(uncertainUntil = System.currentTimeMillis() + 125_000))

        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Uncertain }
        waitUntil { ride.currentState.lineFinalizationTime is Success }
        val countdown = ride.currentState.lineFinalizationTime.data
        // The expected texts go through toLocaleDigits because the state holds the countdown in
        // the locale's digits.
        assertTrue("countdown $countdown", countdown in listOf("02:05", "02:04").map { it.toLocaleDigits() })
        // While the price is still uncertain the finalization dialog is not due.
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())

        // The same ride without an uncertain price is what turns the state to Finalized.
        rides.setRide(lineRide(uncertainUntil = null))
        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Finalized }
        assertTrue(ride.shouldShowLinePriceFinalizationDialog())
        // Marking the dialog as shown clears the flag, while the price state itself stays
        // Finalized.
        ride.shownLinePriceFinalizationDialog()
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())
        assertEquals(RideViewModel.LinePriceState.Finalized, ride.currentState.linePriceState)
    }

    @Test
    fun theCountdownGoesOnWhenAnotherPagesViewModelOfTheRideCloses() {
        val page = koin.get<RideViewModel>()
        rides.setRide(lineRide(uncertainUntil = System.currentTimeMillis() + 125_000))
        waitUntil { page.currentState.lineFinalizationTime is Success }
        openAndCloseTheChatsViewModel()

        val shown = page.currentState.lineFinalizationTime.data
        // Each round sleeps 500 ms of wall-clock time and then runs the main looper's tasks due
        // within a second, so about 1.5 s passes for the countdown to move.
        repeat(3) { Thread.sleep(500); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertNotEquals(shown, page.currentState.lineFinalizationTime.data)
    }

    @Test
    fun theDriversWaitingTimeGoesOnWhenAnotherPagesViewModelOfTheRideCloses() {
        app.signIn("09120000191")
        runBlocking { koin.get<AppConfigApi>().fetchAppConfig() }
        val page = koin.get<RideViewModel>()
        // Arrived 90 s before the device's now, so the map label should show a running waiting
        // time.
        rides.setRide(standInRide("ride-1", RideStatus.DRIVER_ARRIVED).copy(arrivedAt = TimeEpoch(System.currentTimeMillis() - 90_000)))
        // Null until the map label's data is a TimeLabel.
        fun waited() = (page.currentState.mapLabel.data as? LabelState.TimeLabel)?.time
        waitUntil { waited() != null }
        openAndCloseTheChatsViewModel()

        val shown = waited()
        repeat(3) { Thread.sleep(500); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertNotEquals(shown, waited())
    }

    @Test
    fun aDriverArrivedByTheServersClockAheadOfTheDevicesIsShownAsArrived() {
        app.signIn("09120000192")
        runBlocking { koin.get<AppConfigApi>().fetchAppConfig() }
        val page = koin.get<RideViewModel>()
        // arrivedAt is 5 s after the device's clock; the label is still expected to become a
        // SimpleLabel.
        rides.setRide(standInRide("ride-1", RideStatus.DRIVER_ARRIVED).copy(arrivedAt = TimeEpoch(System.currentTimeMillis() + 5_000)))
        waitUntil { page.currentState.mapLabel.data is LabelState.SimpleLabel }
    }

    /** The chat (another activity) holds its own view model of the ride, and closes. */
    private fun openAndCloseTheChatsViewModel() {
        // A store of its own stands for the chat activity's, so clearing it clears only the view
        // model made in it.
        val chat = ViewModelStore()
        // The factory hands over whatever koin gives for RideViewModel; the cast is unchecked
        // since the provider asks only for that class here.
        val chatRide = ViewModelProvider(chat, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = koin.get<RideViewModel>() as T
        })[RideViewModel::class.java]
        // Waits until the chat's view model has taken up the current ride before it is cleared.
        waitUntil { chatRide.currentState.activeRide.data == rides.getRide().value }
        // clear() runs onCleared on the view models held in this store.
        chat.clear()
    }
}
