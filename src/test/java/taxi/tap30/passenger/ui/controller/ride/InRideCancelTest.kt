package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.cancellation.CancelRideWarningBottomSheetArgs
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.CancellationReason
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
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideWarningBottomSheet
import taxi.tapsi.passengers.R
import testing.StandInApp
import testing.ThemedActivity
import testing.requestRideAs
import testing.startRideKoin
import testing.waitUntil

/**
 * Starting a cancellation from the in-ride screen: the cancel button of the driver sheet loads the
 * ride's reasons from the server, and once the driver has arrived the server's warning comes first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideCancelTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun cancellingAfterTheDriverArrivedShowsTheServersWarningWithTheReasons() {
        val phone = "09120000042"
        val rideId = requestRideAs(server, koin, phone)
        RideEndpoints.advance(server, rideId, "accept")
        val serverRide = RideEndpoints.advance(server, rideId, "arrive")
        koin.get<RideStateHolder>().setRide(Ride(
            id = RideId(serverRide.id), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
            destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
            createdAt = TimeEpoch(1000L), status = RideStatus.DRIVER_ARRIVED, waitingTime = 0,
            paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 100000,
            passengerPrice = 100000, numberOfPassengers = 1, tags = null,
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
        ))

        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
            .apply { setStartDestination(R.id.inRideLegacyScreen) }
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.fragments.filterIsInstance<InRideLegacyScreen>().single()
        waitUntil { screen.driverInfoBinding.driverInfoCancelRideLayout.isShown }

        screen.driverInfoBinding.driverInfoCancelRideLayout.performClick()

        waitUntil { host.childFragmentManager.fragments.any { it is CancelRideWarningBottomSheet } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CancelRideWarningBottomSheet>().single()
        val args = CancelRideWarningBottomSheetArgs.fromBundle(sheet.requireArguments())
        assertEquals(rideId, args.rideId)
        assertEquals("The driver is waiting", args.title)
        assertEquals(listOf("WRONG_ORIGIN", "CHANGED_MIND"), (args.cancellationReasons as Array<*>).map { (it as CancellationReason).code })
    }
}
