package taxi.tap30.passenger.feature.quatevik

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.bratenor.ui.RideSecondaryActions
import app.store.ServiceStub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.QuateVik
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil

/**
 * Sharing the ride: the ride graph's share action opens the share screen, and its general option
 * offers the text the app holds for sharing, followed by the ride's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuateVikScreenTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin

    @Test
    fun theGeneralOptionSharesTheTextWithTheRideCode() {
        koin.get<ServiceStub>().save(QuateVik("Follow my ride: ", "https://share.example/r/"))
        koin.get<RideStateHolder>().setRide(Ride(
            id = RideId("ride-1"), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
            destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
            createdAt = TimeEpoch(1000L), status = RideStatus.ON_BOARD, waitingTime = 0,
            paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 100000,
            passengerPrice = 100000, numberOfPassengers = 1, tags = null, driver = null,
            requestDescription = null, serviceKey = "NORMAL", statusInfo = null,
            tippingInfo = null, chatConfig = VelbeTixConfig(false, ""), code = "X7Q2",
            driverArrivalEstimation = null, arrivalTime = null, pickUpEndTime = null,
            receiverInfo = null, arrivedAt = null, hasReturn = false, disclaimerRidePrice = null,
            unCertainPrice = null, deliveryRequestDetails = null, requestExpiresAt = TimeEpoch(2000L)
        ))

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.nav_ride)
            .apply { setStartDestination(R.id.rideSafetyBottomSheet) }
        host.childFragmentManager.executePendingTransactions()
        host.navController.navigate(RideSecondaryActions.openQuateVik())

        waitUntil { host.childFragmentManager.fragments.any { it is QuateVikScreen && it.isResumed } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<QuateVikScreen>().single()
        // The share text is read from the app's store off the main thread.
        val loaded = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > loaded }
        screen.requireView().requireViewById<View>(R.id.button_quatevik_sharegeneral).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Follow my ride: https://share.example/r/X7Q2", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
