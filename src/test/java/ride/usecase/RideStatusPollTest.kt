/*
 * Runs rides through the app's Koin graph (startRideKoin) against StandInApp's server, with
 * location services shadowed. One test changes an accepted ride's payment method and checks that
 * the choice holds across a status poll. Another sends an SOS on board and checks that the safety
 * status outlives the finished ride and that the started location service reports the device's
 * position. A third changes a parcel ride's payer on the server. The last checks that a ride
 * finished in the background is offered for rating by the start-up data.
 */
package ride.usecase

import android.Manifest
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.JsonObject
import app.delivery.contact.UpdatePayerUseCase
import app.payment.mapToPurchaseMethod
import app.splash.CoreServicesUpdater
import app.store.IsInRideDataStore
import app.superapp.SuperAppInitRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.RideEndpoints
import passenger.server.SafetyEndpoints
import payment.method.usecase.UpdatePaymentMethod
import ridestate.GetRideUseCase
import safety.SafetyRepository
import start.DeviceShadows
import start.ShadowFusedLocationProviderClient
import start.ShadowLocationServices
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.safetyv2.SendUserLocationService
import testing.StandInApp
import testing.acceptedRideWithWalletAs
import testing.requestRideAs
import testing.standInRide
import testing.startRideKoin
import testing.waitUntil

/**
 * A ride between the app and the stand-in: how it is paid, the passenger's SOS (and the location sent while it lasts), a parcel ride's payer,
 * its rating once finished.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowLocationServices::class, ShadowFusedLocationProviderClient::class])
class RideStatusPollTest {
    /**
     * The rule supplies the context, server and Koin graph that every test reads through app.
     */
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val koin = app.koin

    init {
        // WorkManager.initialize may be called only once per process, hence the check. The
        // executor runs each task at once on the calling thread, so work ends before the test goes
        // on.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun aRideChangedToTheWalletIsHeldAsPaidFromTheWallet() {
        acceptedRideWithWalletAs(app, "09120000301")
        // Right after the change, the ride held by GetRideUseCase already reports the wallet,
        // before any poll.
        runBlocking { koin.get<UpdatePaymentMethod>().execute(PurchaseMethod.TapsiWallet, 0) }
        assertEquals(PurchaseMethod.TapsiWallet, koin.get<GetRideUseCase>().getRide().value!!.mapToPurchaseMethod())

        // The poll reloads the ride from the server, and the assertion after it shows the wallet
        // choice was kept there as well as locally.
        runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        assertEquals(PurchaseMethod.TapsiWallet, koin.get<GetRideUseCase>().getRide().value!!.mapToPurchaseMethod())
    }

    @Test
    fun anSosSentDuringTheRideKeepsThePassengerInItAfterTheRideEndsAndSendsTheirLocation() {
        // Fine location permission and a fixed device position give the location service started
        // below a position to send.
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceShadows.locateAt(35.7575, 51.4097)
        val rideId = requestRideAs(app.server, koin, "09120000302")
        runBlocking { koin.get<AppConfigApi>().fetchAppConfig() }
        koin.get<CoreServicesUpdater>().execute()
        listOf("accept", "arrive", "board").forEach { RideEndpoints.advance(app.server, rideId, it) }
        // The holder is set to ON_BOARD by hand, so the SOS request is made for a ride in
        // progress.
        koin.get<RideStateHolder>().setRide(standInRide(rideId, RideStatus.ON_BOARD))
        runBlocking { koin.get<SafetyRepository>().requestSafety() }

        RideEndpoints.advance(app.server, rideId, "finish")
        // After the finish, the poll still reports the SOS as IN_PROGRESS while IsInRideDataStore
        // holds the ride as FINISHED.
        val poll = runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
        assertEquals("IN_PROGRESS", poll.safety?.status)
        assertEquals(RideStatus.FINISHED, koin.get<IsInRideDataStore>().currentValue()?.status)

        val services = koin.get<SuperAppInitRepository>()
        runBlocking { services.fetchCoreServicesInit() }
        // The start-up data for the Cab service carries the same active safety status.
        assertEquals("IN_PROGRESS", services.getCoreServicesMap().value!![AppServiceType.Cab]!!.activeSafety?.status)

        // The app's start-up data starts sending the passenger's location, every safety config period.
        waitUntil { shadowOf(app.context).peekNextStartedService() != null }
        // Robolectric only records started services, so the test builds the recorded service from
        // its intent and starts it by hand.
        val sender = Robolectric.buildService(SendUserLocationService::class.java, shadowOf(app.context).nextStartedService).create().startCommand(0, 1)
        val safety = SafetyEndpoints.settings(app.server, app.server.state.session.user("09120000302").id)
        // The position reaches the server only after the service's first send, so the test waits
        // for it.
        waitUntil(20_000) { safety.lastLocation != null }
        assertEquals(35.7575 to 51.4097, safety.lastLocation)
        // Destroying the service stops its sending before the test ends.
        sender.destroy()
    }

    @Test
    fun aParcelRidesPayerIsChangedOnTheServer() {
        val rideId = requestRideAs(app.server, koin, "09120000303")
        val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
        // The server ride starts with SENDER as payer, so RECEIVER afterwards can only come from
        // the update call.
        serverRide.deliveryRequestDetails = JsonObject().apply { addProperty("payer", "SENDER") }

        runBlocking { koin.get<UpdatePayerUseCase>().execute(RideId(rideId), Payer.RECEIVER) }
        assertEquals("RECEIVER", serverRide.deliveryRequestDetails!!.get("payer").asString)
    }

    @Test
    fun aRideFinishedWhileTheAppWasAwayIsOfferedForRatingWhenItStarts() {
        val rideId = requestRideAs(app.server, koin, "09120000304")
        // The ride is finished on the server only, with no poll in the app, as if the app were
        // away.
        listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(app.server, rideId, it) }

        val services = koin.get<SuperAppInitRepository>()
        runBlocking { services.fetchCoreServicesInit() }
        // The rating offer comes from the start-up data alone and carries the ride's id and its
        // driver.
        val rating = services.getCoreServicesMap().value!![AppServiceType.Cab]!!.activeRating!!
        assertEquals(RideId(rideId), rating.rideId)
        assertEquals("Driver", rating.driver.profile.firstName)
    }
}
