package taxi.tap30.passenger.ui.controller.ride

import android.app.Application
import androidx.core.view.isVisible
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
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
import testing.startRideKoin
import testing.waitUntil

/**
 * The legacy in-ride screen following the current ride: no cancel buttons once the passenger is on
 * board, both while the driver waits at the origin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideLegacyScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val koin = app.koin
    private val rides = koin.get<RideStateHolder>()

    private fun ride(status: RideStatus) = Ride(
        id = RideId("ride-1"), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
        destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
        createdAt = TimeEpoch(1000L), status = status, waitingTime = 0,
        paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 90000,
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
    )

    @Test
    fun cancellingIsOfferedUntilThePassengerIsOnBoard() {
        rides.setRide(ride(RideStatus.ON_BOARD))
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = InRideLegacyScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        waitUntil { !screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }

        rides.setRide(ride(RideStatus.DRIVER_ARRIVED))
        waitUntil { screen.driverInfoBinding.driverInfoCancelRideLayout.isVisible }
        waitUntil { screen.driverInfoBinding.newDriverInfoCancelRideLayout.isVisible }
    }
}
