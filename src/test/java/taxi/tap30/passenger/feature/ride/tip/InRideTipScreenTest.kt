package taxi.tap30.passenger.feature.ride.tip

import android.app.Application
import databinding.ScreenInridetipBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.TipEndpoints
import ride.usecase.RideStateHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.StandInApp
import testing.ThemedActivity
import testing.startRideKoin
import testing.waitUntil
import tip.TipDataStore

/**
 * The in-ride tip sheet as MainScreenNavigator opens it: with no tip yet the third suggestion is
 * offered in display units, and submitting it sends the amount in server units and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideTipScreenTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    private val rideId = RideId("ride-1")

    private fun ride() = Ride(
        id = rideId, origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
        destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
        createdAt = TimeEpoch(1000L), status = RideStatus.ON_BOARD, waitingTime = 0,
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
    fun submittingTheOfferedTipSendsItInServerUnitsAndCloses() {
        koin.get<RideStateHolder>().setRide(ride())
        koin.get<TipDataStore>().updateRideTippingInfo(
            rideId, TippingInfo(Tip(null, TipStatus.UNTIPPED), listOf(1000, 2000, 3000), Currency("Rial", 10.0))
        )
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val screen = InRideTipScreen.create(rideId)
        screen.show(activity.supportFragmentManager, "InRideTipScreen")
        activity.supportFragmentManager.executePendingTransactions()

        val views = ScreenInridetipBinding.bind(screen.requireView())
        waitUntil { views.tipEdittext.text.toString().filter(Char::isDigit) == "30000" }

        views.tipSubmit.performClick()
        waitUntil { TipEndpoints.tips(server)[rideId.id] != null }
        assertEquals(3000L, TipEndpoints.tips(server)[rideId.id])
        waitUntil { !screen.isAdded }
    }
}
