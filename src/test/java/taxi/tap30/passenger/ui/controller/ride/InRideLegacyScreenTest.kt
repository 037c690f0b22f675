package taxi.tap30.passenger.ui.controller.ride

import testing.ThemedActivity
import android.app.Application
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import person.data.RideHistoryApiImpl
import person.info.PeykReceiverInfoRepository
import person.info.RideHistoryApi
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
import testing.startAppKoin
import testing.waitUntil
import java.lang.reflect.Proxy

/**
 * The legacy in-ride screen following the current ride: no cancel buttons once the passenger is on
 * board, both while the driver waits at the origin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideLegacyScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    /** The app's modules; the two peyk stores are bound by nothing in the build yet (part F). */
    private val koin = startAppKoin(context).apply {
        loadModules(listOf(module {
            single<PeykReceiverInfoRepository> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PeykReceiverInfoRepository::class.java)) { _, _, _ -> null }
                    as PeykReceiverInfoRepository
            }
            single<RideHistoryApi> { RideHistoryApiImpl() }
        }))
    }
    private val rides = koin.get<RideStateHolder>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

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
