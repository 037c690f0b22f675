package taxi.tap30.passenger.feature.ride

import android.app.Application
import app.state.Success
import app.util2.toLocaleDigits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.StandInApp
import testing.waitUntil

/**
 * The in-ride view model from createRideModule, loaded with the modules the app loads, following the current ride: a line ride's price
 * countdown and, once the price is final, the finalization dialog shown once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideViewModelTest {
    @get:Rule
    val app = StandInApp()
    private val koin = app.koin
    private val rides = koin.get<RideStateHolder>()

    private fun lineRide(uncertainUntil: Long?) = Ride(
        id = RideId("line-1"), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
        destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
        createdAt = TimeEpoch(1000L), status = RideStatus.ON_BOARD, waitingTime = 0,
        paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 90000,
        passengerPrice = 100000, numberOfPassengers = 1, tags = null, driver = null,
        requestDescription = null, serviceKey = Ride.lineServiceKey, statusInfo = null,
        tippingInfo = null, chatConfig = VelbeTixConfig(false, ""), code = null,
        driverArrivalEstimation = null, arrivalTime = null, pickUpEndTime = null,
        receiverInfo = null, arrivedAt = null, hasReturn = false, disclaimerRidePrice = null,
        unCertainPrice = uncertainUntil?.let { UncertainPrice(PriceShare(80000, 0), PriceShare(100000, 0), it, null) },
        deliveryRequestDetails = null, requestExpiresAt = TimeEpoch(2000L)
    )

    @Test
    fun aLinePriceCountsDownWhileUncertainAndItsFinalizationIsShownOnce() {
        val ride = koin.get<RideViewModel>()
        rides.setRide(lineRide(uncertainUntil = System.currentTimeMillis() + 125_000))

        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Uncertain }
        waitUntil { ride.currentState.lineFinalizationTime is Success }
        val countdown = ride.currentState.lineFinalizationTime.data
        assertTrue("countdown $countdown", countdown in listOf("02:05", "02:04").map { it.toLocaleDigits() })
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())

        rides.setRide(lineRide(uncertainUntil = null))
        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Finalized }
        assertTrue(ride.shouldShowLinePriceFinalizationDialog())
        ride.shownLinePriceFinalizationDialog()
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())
        assertEquals(RideViewModel.LinePriceState.Finalized, ride.currentState.linePriceState)
    }
}
