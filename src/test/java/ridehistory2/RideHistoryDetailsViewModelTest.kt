/*
 * Builds a small Koin graph by hand: the ride history module plus the Retrofit, dispatcher, error
 * parser, config, ride and receipt bindings it uses, pointed at StandInServer with a signed-in
 * user's token. The test sets a service config, records two finished rides on the server and opens
 * the details of the first. It checks the service title, destinations, formatted fare, payment
 * method and driver. It then sends the receipt and checks that the server recorded it for that
 * ride only.
 */
package ridehistory2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import app.di.RideRequestRepositoryImpl
import app.di5.GsonDefinition
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.passenger.data.RemoteRideRepository
import app.passenger.data.TorvaVexServicesConfigStore
import app.ride.preview.TorvaVexConfigDataStore
import app.ride.schedule.RideScheduler
import app.state.Success
import app.util.DispatcherProviders
import data.store.ReceiptStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.RideApi2
import passenger.server.RideEndpoints
import passenger.server.RideHistoryEndpoints
import passenger.server.StandInServer
import receipt.ReceiptDataStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ride.usecase.GetRideReceipt
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.WalletType
import testing.signedInClient
import testing.waitUntil
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryDetailsViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000012")
    /**
     * The token is issued before Koin starts, so every request through signedInClient carries it.
     */
    private val token = server.state.session.newAccessToken(user)
    /**
     * startKoin runs as a field initializer after the server, user and token exist. stopKoin in
     * stop lets the next test start it again.
     */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(rideHistoryModule(), module {
            single(definition = GsonDefinition)
            single<Retrofit> {
                Retrofit.Builder().baseUrl(server.baseUrl).client(signedInClient(token))
                    .addConverterFactory(GsonConverterFactory.create(get<Gson>())).build()
            }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            // The parser turns any throwable into its message, or an empty string when it has
            // none.
            single<DefaultErrorParser> { object : DefaultErrorParser { override fun parse(th: Throwable) = th.message ?: "" } }
            single<TorvaVexConfigDataStore> { TorvaVexServicesConfigStore() }
            single<RideApi2> {
                // The scheduler's methods do nothing, so no ride is scheduled or cancelled during
                // the test.
                RemoteRideRepository(get<Retrofit>().create(RideApi::class.java), RideRequestRepositoryImpl(), object : RideScheduler {
                    override fun cancel() {}
                    override fun schedule(ride: Ride) {}
                })
            }
            single<ReceiptDataStore> { ReceiptStore() }
            factory { GetRideReceipt(get(), get()) }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun detailsShowTheRidesServiceRouteAndFareAndTheReceiptIsSentForIt() {
        val title = "Classic"
        // The detail's serviceTitle is expected to come from this config's entry, which is why
        // title is asserted below.
        koin.get<TorvaVexConfigDataStore>().setConfig(TorvaVexServicesConfig("IRR", mapOf("cab" to TorvaVexServiceConfig(
            title = title, categoryType = "CAB", color = "#00AA00", iconUrl = "", requestTitle = title,
            guide = TorvaVexServiceGuide(title, emptyList()), mapCarIconUrl = "",
            featuresConfig = TorvaVexServiceFeaturesConfig(mapOf("PREBOOK" to FeatureConfig(true)), emptyMap()),
            requestDescription = null, receiverInfo = null, destinationsLimit = 2, safetyAvailability = true,
            passengerCountConfig = null,
        ))))
        val history = RideHistoryEndpoints.store(server)
        // A finished ride the passenger paid later, driven by the server's seventh driver.
        val paidLater = RideEndpoints.Ride("ride-1", user.id, RideEndpoints.Point(35.70, 51.40), listOf(RideEndpoints.Point(35.75, 51.42)),
            "cab", 1, null, 0, false, 60_000).apply { paymentMethod = "BNPL"; driver = RideEndpoints.Driver(7) }
        // The last two addresses come back as the detail's destinations.
        val ride = history.record(user.id, "CAB", "Azadi Sq, Tehran", "Vanak Sq, Tehran", "Tajrish, Tehran", ride = paidLater)
        // A second ride for the same user, so the details must pick the requested ride and the
        // receipt list must name only that ride.
        history.record(user.id, "CAB", "Other origin", "Other destination")

        val viewModel = koin.get<RideHistoryDetailsViewModel> { parametersOf(RideId(ride.id)) }
        waitUntil { viewModel.currentState.rideHistory is Success }
        val detail: RideHistoryDetail = viewModel.currentState.rideHistory.data!!
        assertEquals(RideId(ride.id), detail.id)
        assertEquals(title, detail.serviceTitle)
        assertEquals(listOf("Vanak Sq, Tehran", "Tajrish, Tehran"), detail.destinations.map { it.address })
        // The fare is formatted with grouping separators in Locale.US, so a fare of 60000, for
        // example, reads 60,000.
        assertEquals("%,d".format(Locale.US, ride.fare) to "Toman", detail.receipt.passengerShare.value to detail.receipt.passengerShare.unit)
        assertEquals(PaymentMethod.Credit to WalletType.BNPL, detail.receipt.paymentMethod to detail.receipt.walletType)
        // The driver's profile comes from the server driver set on the ride above.
        assertEquals("09120000007", detail.driver.profile.phoneNumber)

        viewModel.sendReceiptRequested()
        waitUntil { viewModel.sendReceiptLiveData().value is Success }
        // The list holds only the first ride's id, so the send used the id of the ride whose
        // details are shown.
        assertEquals(listOf(ride.id), history.receiptsSent)
    }
}
