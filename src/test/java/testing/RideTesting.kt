package testing

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountManager2
import app.domain.GetAppConfigUseCase
import app.di.RemoteRideRequestRepository
import app.di.RideRequestRepositoryImpl
import app.driver.toRide
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import passenger.server.CreditEndpoints
import passenger.server.StandInServer
import passenger.server.RideEndpoints
import payment.method.usecase.FetchRemotePaymentSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RideStateHolder
import riderequest.RideRequestApi
import ridestate.PaymentSettingsApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.gson.plateDeserializer
import taxi.tap30.api.gson.rideTagDtoDeserializer
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import taxi.tap30.passenger.ui.controller.ride.InRideRedesignScreen
import taxi.tapsi.passengers.R

/** An activity in the app's theme, to host a screen under test. */
class ThemedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Tap30Base)
        super.onCreate(savedInstanceState)
    }
}

/** The app's modules, as the app loads them (the peyk sender and receiver stores among them, in the home module). */
fun startRideKoin(context: Context): Koin = startAppKoin(context)

/**
 * A Gson Retrofit on the stand-in [server], every request signed as [phone], reading plates and times as the app's
 * ride APIs do.
 */
fun rideRetrofit(server: StandInServer, phone: String): Retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
    .client(signedInClient(server.state.session.run { newAccessToken(user(phone)) }))
    .addConverterFactory(GsonConverterFactory.create(
        GsonBuilder()
            .registerTypeAdapter(DriverPlateNumber::class.java, plateDeserializer)
            .registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer)
            .registerTypeAdapter(RideTagDto::class.java, rideTagDtoDeserializer)
            .create()
    ))
    .build()

/** A ride of [serviceKey] (a normal one unless given) for one passenger from (35.70, 51.40) to [destination], as the app requests it; a parcel's with its [delivery] details. */
fun rideRequest(destination: Coordinates = Coordinates(35.75, 51.42), serviceKey: String = "NORMAL", delivery: DeliveryRequestDetailsDto? = null) = TokenizedRequestRideRequestDto(
    token = null, serviceKey = TorvaVexServiceKey(serviceKey), origin = Coordinates(35.70, 51.40),
    destinations = listOf(destination), numberOfPassengers = 1, requestDescription = null,
    receiver = null, expectedPassengerShare = 0, waitingTime = 0, hasReturn = false, gateway = null,
    paymentMethod = null, deliveryRequestDetails = delivery
)

/** Signs [phone] in to the app and requests a ride of [serviceKey] (a parcel's with its [delivery] details) for it on the stand-in [server]; returns the ride's id. */
fun requestRideAs(server: StandInServer, koin: Koin, phone: String, serviceKey: String = "NORMAL", delivery: DeliveryRequestDetailsDto? = null): String {
    val user = server.state.session.user(phone)
    koin.get<AccountManager2>().addAccount(server.state.session.newRefreshToken(user), server.state.session.newAccessToken(user), phone)
    val api = rideRetrofit(server, phone).create(RideRequestApi::class.java)
    return runBlocking {
        RemoteRideRequestRepository(api, RideRequestRepositoryImpl()).requestRide(rideRequest(serviceKey = serviceKey, delivery = delivery)).id.id
    }
}

/**
 * Signs [phone] in, requests a ride for it, has the stand-in driver take it to its end and runs the app's ride status
 * poll (GetRideStatusV22UseCase) on it, which leaves the ride to be rated; returns the ride's id.
 */
fun finishedRideAs(server: StandInServer, koin: Koin, phone: String): String {
    val rideId = requestRideAs(server, koin, phone)
    listOf("accept", "arrive", "board", "finish").forEach { RideEndpoints.advance(server, rideId, it) }
    koin.get<RideStateHolder>().setRide(standInRide(rideId, RideStatus.ON_BOARD))
    runBlocking { koin.get<GetRideStatusV22UseCase>().coroutine(Unit) }
    return rideId
}

/** Ride [rideId] as the app holds it once requested by [requestRideAs], in [status]. */
fun standInRide(rideId: String, status: RideStatus) = Ride(
    id = RideId(rideId), origin = Place("Origin", "Origin", Coordinates(35.70, 51.40)),
    destinations = listOf(Place("Dest", "Dest", Coordinates(35.75, 51.42))),
    createdAt = TimeEpoch(1000L), status = status, waitingTime = 0,
    paymentMethod = PaymentMethod.Cash, walletType = null, passengerShare = 100000,
    passengerPrice = 100000, numberOfPassengers = 1, tags = null, driver = null,
    requestDescription = null, serviceKey = "NORMAL", statusInfo = null,
    tippingInfo = null, chatConfig = VelbeTixConfig(false, ""), code = null,
    driverArrivalEstimation = null, arrivalTime = null, pickUpEndTime = null,
    receiverInfo = null, arrivedAt = null, hasReturn = false, disclaimerRidePrice = null,
    unCertainPrice = null, deliveryRequestDetails = null, requestExpiresAt = TimeEpoch(2000L)
)

/** [standInRide] with its driver assigned, as the in-ride pages show it. */
fun standInRideWithDriver(rideId: String, status: RideStatus) = standInRide(rideId, status).copy(
    driver = Driver(
        Driver.Profile("Ali", "Rezaei", "09120000000", "", false),
        Driver.Vehicle(DriverPlateNumber.Normal("12", "345", "B", "11"), "Pride", "White"),
        null
    )
)

/**
 * Requests a ride for [phone], has the driver accept it and tops up the passenger's wallet; then, as the app does, loads
 * the config, the ride, its status poll (which brings the in-ride tip) and the payment setting (FetchPaymentSettingWorker's
 * job). Returns the server's ride.
 */
fun acceptedRideWithWalletAs(app: StandInApp, phone: String, credit: Long = 5_000_000): RideEndpoints.Ride {
    val koin = app.koin
    val rideId = requestRideAs(app.server, koin, phone)
    val serverRide = RideEndpoints.advance(app.server, rideId, "accept")
    if (credit > 0) CreditEndpoints.store(app.server).record(app.server.state.session.user(phone).id, credit, "Top-up")
    runBlocking {
        koin.get<GetAppConfigUseCase>().execute()
        koin.get<PaymentSettingsApi>().setRide(koin.serverRide(rideId))
        koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
        koin.get<FetchRemotePaymentSetting>().execute()
    }
    return serverRide
}

/** The stand-in's ride [rideId] as the app's own ride API and mapper give it. */
suspend fun Koin.serverRide(rideId: String): Ride = get<RideApi>().getRideStatus(rideId).data.ride.toRide()

/** The redesigned in-ride page as the main graph opens it. */
fun openInRidePage(): InRideRedesignScreen = showGraph(R.navigation.main_nav_graph, R.id.inRideRedesignScreen)
    .childFragmentManager.fragments.filterIsInstance<InRideRedesignScreen>().single()
