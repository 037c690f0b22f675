package taxi.tap30.passenger.feature.ride

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.passenger.data.TorvaVexServicesConfigStore
import app.prefs.PrefsStorage
import app.resources.TimeAssistant
import app.safety2.createSafetyModule
import app.state.Success
import app.util.DispatcherProviders
import app.util2.toLocaleDigits
import auth.user.ProfileProvider
import com.google.gson.Gson
import hints.HintsDataStore
import koinmodules.getAllKoinModules
import kotlinx.coroutines.flow.MutableStateFlow
import menu.MenuNotificationSource
import notification.NotificationServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.api.RideApi2
import person.data.RideHistoryApiImpl
import person.info.PeykReceiverInfoRepository
import person.info.RideHistoryApi
import app.executor.AppServiceExecutor
import ride.AnonymousCallTutorialGate
import ride.usecase.DeafnessNotifier
import ride.usecase.GetTorvaVexServiceConfigUseCase
import ride.usecase.InRideDeafDriverNotifier
import ride.usecase.RideStateHolder
import ride.usecase.RideVibrator
import ridestate.GetRideUseCase
import taxi.tap30.api.GetHintsDto
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.VelbeTixConfig
import testing.waitUntil
import java.lang.reflect.Proxy

/**
 * The in-ride view model from createRideModule, loaded with the app's other feature modules
 * (getAllKoinModules) and the safety module, following the current ride: a line ride's price
 * countdown and, once the price is final, the finalization dialog shown once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val rides = RideStateHolder(PrefsStorage("ride_view_model_test", Gson(), context))

    /** Outside the ride module: the app config, hints and menu badges before anything is fetched. */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val koin = startKoin {
        androidContext(context)
        modules(
            getAllKoinModules() + createSafetyModule() + module {
                single<GetRideUseCase> { rides }
                single<RideApi2> { answering { null } }
                single<AppConfigApi> { answering { if (it == "getMapConfigFlow") MutableStateFlow(MapConfig(false)) else null } }
                single<HintsDataStore> { answering { if (it == "observeHints") MutableStateFlow(GetHintsDto()) else null } }
                single<MenuNotificationSource> {
                    answering { if (it == "menuNotifications") MutableStateFlow(MenuNotifications.default) else null }
                }
                single<AppServiceExecutor> { answering { MutableStateFlow(null) } }
                single<ProfileProvider> { answering { null } }
                single<PeykReceiverInfoRepository> { answering { null } }
                single<RideHistoryApi> { RideHistoryApiImpl() }
                factory { GetTorvaVexServiceConfigUseCase(TorvaVexServicesConfigStore()) }
                factory { RideVibrator(get()) }
                factory { AnonymousCallTutorialGate(get()) }
                factory { InRideDeafDriverNotifier(DeafnessNotifier(NotificationServiceImpl(get()))) }
                single { TimeAssistant() }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            }
        )
    }.koin

    @After
    fun stop() {
        stopKoin()
    }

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
        PrefDelegate.init(context)
        rides.setRide(lineRide(uncertainUntil = System.currentTimeMillis() + 125_000))
        val ride = koin.get<RideViewModel>()

        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Uncertain }
        waitUntil { ride.currentState.lineFinalizationTime is Success }
        assertTrue(ride.currentState.lineFinalizationTime.data in listOf("02:05", "02:04").map { it.toLocaleDigits() })
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())

        rides.setRide(lineRide(uncertainUntil = null))
        waitUntil { ride.currentState.linePriceState == RideViewModel.LinePriceState.Finalized }
        assertTrue(ride.shouldShowLinePriceFinalizationDialog())
        ride.shownLinePriceFinalizationDialog()
        assertFalse(ride.shouldShowLinePriceFinalizationDialog())
        assertEquals(RideViewModel.LinePriceState.Finalized, ride.currentState.linePriceState)
    }
}
