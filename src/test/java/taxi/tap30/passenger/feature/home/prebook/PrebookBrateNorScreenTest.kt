package taxi.tap30.passenger.feature.home.prebook

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.Configuration
import androidx.work.WorkManager
import app.passenger.ride.UserRepository
import app.passenger.ride.originDestinationId
import auth.user.UserStatusStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import passenger.api.PreBookApi
import passenger.server.PrebookEndpoints
import passenger.server.RideEndpoints
import start.ShadowGoogleApiAvailability
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.User
import taxi.tapsi.passengers.R
import testing.find
import testing.StandInApp
import testing.startRideKoin
import testing.waitUntil

/**
 * A ride booked ahead is listed until its time; then the server makes it a ride finding a driver, and the app's start
 * opens the booking's own finding-driver page on the home, whose cancel sheet withdraws the request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGoogleApiAvailability::class])
class PrebookBrateNorScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    /**
     * Books a ride due in a second for [phone], lets its time come, runs [beforeStart] with the user's id and starts the
     * app; returns the page the home opens.
     */
    private fun dueBookingsFindingPage(phone: String, beforeStart: (Int) -> Unit = {}): Triple<MainActivity, PrebookBrateNorScreen, RideEndpoints.Ride> {
        val user = app.signIn(phone)
        val api = app.koin.get<PreBookApi>()
        val prebook = runBlocking {
            api.submitPreBook(
                SubmitPreBook(
                    origin = Place("Vanak", "Vanak Sq.", Coordinates(35.757, 51.409)),
                    destinations = listOf(Place("Tajrish", "Tajrish Sq.", Coordinates(35.804, 51.434))),
                    reservedTime = TimeEpoch(System.currentTimeMillis() + 1_000),
                    serviceKey = "NORMAL",
                    numberOfPassengers = 1
                )
            )
        }
        assertEquals(listOf(prebook.id), runBlocking { api.getPreBooks() }.map { it.id })
        Thread.sleep(1_100)

        // A registered passenger, as the sign-in saves them.
        runBlocking { app.koin.get<UserRepository>().saveUser(User(user.id, "", Profile("Sara", "Ahmadi", null, false, phone, false, false), true)) }
        app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        beforeStart(user.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var screen: PrebookBrateNorScreen? = null
        waitUntil { screen = activity.supportFragmentManager.find(PrebookBrateNorScreen::class.java) as PrebookBrateNorScreen?; screen != null }
        val ride = RideEndpoints.activeRide(app.server, user.id)!!
        assertEquals("FINDING_DRIVER", ride.status)
        assertEquals(emptyList<Any>(), runBlocking { api.getPreBooks() })
        return Triple(activity, screen!!, ride)
    }

    @Test
    fun aBookedRideAtItsTimeOpensItsFindingDriverPage() {
        val (_, screen) = dueBookingsFindingPage("09120000231")
        // The page shows the booking the ride was made from.
        waitUntil { screen.view?.findViewById<TextView>(R.id.originAddressTextView)?.text == "Vanak" }
    }

    @Test
    fun aBookingTheServerNoLongerFindsIsToldOnItsFindingDriverPage() {
        val (_, screen) = dueBookingsFindingPage("09120000237") { userId ->
            // The booking has become the ride, and then the server no longer finds the booking by its id.
            PrebookEndpoints.startDue(app.server, userId)
            PrebookEndpoints.store(app.server).prebooks.clear()
        }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, screen.requireView().requireViewById<View>(R.id.loadingProgressBar).visibility)
    }

    @Test
    fun cancellingTheBookedRidesSearchWithdrawsItOnTheServerAndLeavesForTheRideRequest() {
        val (activity, screen, ride) = dueBookingsFindingPage("09120000235")
        val navigation = screen.findNavController()
        screen.requireView().requireViewById<View>(R.id.cancelRideButton).performClick()
        var sheet: Fragment? = null
        waitUntil { sheet = activity.supportFragmentManager.find(PrebookBrateNorCancelScreen::class.java); sheet?.view != null }
        sheet!!.requireView().requireViewById<View>(R.id.cancelRideRequestButton).performClick()

        waitUntil { ride.status == "CANCELED" }
        // The finding page gives way to the ride request's origin page.
        waitUntil { activity.supportFragmentManager.find(PrebookBrateNorScreen::class.java) == null }
        assertEquals(originDestinationId(), navigation.currentDestination?.id)
    }
}
