package torvavex

import android.app.Application
import app.api.errors.ErrorParser
import app.network.error.PrefDelegate
import app.config.AppConfigRepository
import app.credit.di.CreditPaymentSettingFlowUseCase
import app.di5.EventBusFactory
import app.passenger.data.CoroutineHintsDataStore
import app.passenger.data.TorvaVexServicesConfigStore
import app.resources7.TorvaVexApi
import app.resources7.TorvaVexRequest
import app.ride.preview.TorvaVexConfigDataStore
import app.torvavex.error.TorvaVexErrorContent
import app.torvavex.error.TorvaVexException
import app.usecase.GetCurrentUserId
import appconfig.AppConfigRepositoryImpl
import auth.user.UserStatusStore2
import com.google.gson.Gson
import data.store.PaymentStore
import flow.action.GetTorvaVex
import hints.HintsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import passenger.server.StandInServer
import payment.PaymentManager
import payment2.PaymentSettingSource
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.HintApi
import taxi.tap30.passenger.datastore.FeatureConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceFeaturesConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.Invest
import taxi.tap30.passenger.domain.entity.PaymentSetting
import testing.signedInClient

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RidePreviewTest {
    private val server = StandInServer().start()
    /**
     * One access token for a fixed phone number; every call made through retrofit carries it.
     */
    private val token = server.state.session.run { newAccessToken(user("09120000004")) }
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(signedInClient(token))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    // torvaVexModule as the app loads it, with the core definitions it reads.
    private val koin = startKoin {
        modules(module {
            single { Gson() }
            single { ErrorParser(get()) }
            // Both API services come from the one signed-in retrofit, so preview and hint requests
            // are made as the same test user.
            single { retrofit.create(TorvaVexApi::class.java) }
            single { retrofit.create(HintApi::class.java) }
            single<HintsDataStore> { CoroutineHintsDataStore(get()) }
            // This config store starts empty; the test fills it before previewing, and the
            // services it lists decide which of the server's offers are kept.
            single<TorvaVexConfigDataStore> { TorvaVexServicesConfigStore() }
            single<AppConfigRepository> { AppConfigRepositoryImpl() }
            // EventBusFactory is passed as the definition itself, not wrapped in a lambda.
            single<UserStatusStore2>(definition = EventBusFactory)
            factory { GetCurrentUserId(get()) }
            // The single PaymentManager. The test writes the payment setting into it and expects
            // the preview's creditData to carry that setting's credit.
            single<PaymentManager> { PaymentStore() }
            factory<PaymentSettingSource> { CreditPaymentSettingFlowUseCase(get()) }
        }, torvaVexModule())
    }.koin

    /**
     * Every request starts here, so request(origin) is a trip from the origin back to itself.
     */
    private val origin = Coordinates(35.7000, 51.4000)
    /**
     * A cab request for the given stops, with no waiting, no return trip and no pickup
     * suggestions.
     */
    private fun request(vararg destinations: Coordinates) =
        TorvaVexRequest(origin, destinations.toList(), waitingTime = 0, hasReturn = false, pickupSuggestions = false, gateway = Gateway.CAB)

    /**
     * Services differ only in their title; each allows two destinations and has PREBOOK turned on.
     */
    private fun serviceConfig(title: String) = TorvaVexServiceConfig(
        title = title, categoryType = "CAB", color = "#00AA00", iconUrl = "", requestTitle = title,
        guide = TorvaVexServiceGuide(title, emptyList()), mapCarIconUrl = "",
        featuresConfig = TorvaVexServiceFeaturesConfig(mapOf("PREBOOK" to FeatureConfig(true)), emptyMap()),
        requestDescription = null, receiverInfo = null, destinationsLimit = 2, safetyAvailability = true,
        passengerCountConfig = null,
    )

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun thePreviewOffersTheConfiguredServicesPricedForTheRoute() = runBlocking {
        // PrefDelegate is set up with the Robolectric application before any store is used.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
        // The app knows NORMAL and PLUS; the server also offers LINE.
        koin.get<TorvaVexConfigDataStore>().setConfig(
            TorvaVexServicesConfig("IRR", mapOf("NORMAL" to serviceConfig("Normal"), "PLUS" to serviceConfig("Plus")))
        )
        // The credit the preview must hand back unchanged as creditData.
        val credit = CreditInfo("50,000", 50_000, 1f, emptyList())
        koin.get<PaymentManager>().setPaymentInfo(PaymentSetting(credit, BNPLUserSetting(null, false, null, null), null, null, Invest.Unavailable))

        val data = koin.get<GetTorvaVex>().getTorvaVex(request(Coordinates(35.7600, 51.4300)))

        assertEquals(credit, data.creditData)
        val services = data.torvaVex.categories.associate { category -> category.key.value to category.services.map { it.key.value } }
        // LINE is dropped because the config has no entry for it. NORMAL falls under ECONOMIC and
        // PLUS under COMFORT.
        assertEquals(mapOf("ECONOMIC" to listOf("NORMAL"), "COMFORT" to listOf("PLUS")), services)
        // single() requires exactly one price per kept service. On the same route, PLUS must cost
        // the passenger more than NORMAL.
        val prices = data.torvaVex.categories.flatMap { it.services }.associate { it.key.value to it.prices.single().passengerShare }
        assertTrue(prices.getValue("PLUS") > prices.getValue("NORMAL"))
        // The ECONOMIC category, which holds NORMAL, comes first.
        assertEquals(TorvaVexServiceKey("NORMAL"), data.torvaVex.categories.first().services.single().key)

        // A trip whose only destination is its origin must be refused, so getting a preview fails
        // the test.
        try {
            koin.get<GetTorvaVex>().getTorvaVex(request(origin))
            fail("a trip to its own origin was previewed")
        } catch (e: TorvaVexException) {
            assertEquals(TorvaVexErrorContent.NotAvailable, e.torvaVexErrorContent)
        }
    }
}
