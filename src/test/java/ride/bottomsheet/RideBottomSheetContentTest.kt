package ride.bottomsheet

import analytics2.performanceModule
import app.auth.authModule
import block.module.blockModule
import app.bnpl.BNPLModule
import chat.di.chatModule
import componentpreview.getComponentPreviewModule
import app.credit.di.creditModule
import credit.history.creditHistoryModule
import directdebit.directDebitModule
import app.resources6.favoriteModule
import app.cyrorio.createCyroRioModule
import app.resources7.homeModule
import app.home.di.homeModule as userHomeModule
import inbox.di.inboxModule
import ride.news.inRideNewsModule
import koinmodules.getAllKoinModules
import loyalty.createLoyaltyModule
import loyalty.loyaltyModule
import app.di4.menuModule
import app.di.modules.module as debugToolsModule
import app.qualetor.newOriginModule
import app.di2.packAppModule
import app.prebook.createPreBookModule
import app.resources5.profileModule
import profit.profitModule
import app.di.rideModule
import torvavex.torvaVexModule
import ridesafety.createRideSafetyModule
import app.safety2.createSafetyModule
import app.search.di.createSearchModule
import showup.showUpModule
import app.socket.socketModule
import splash.splashModule
import surge.surgeModule
import app.waitingtime.waitingTimeModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.di.RideRequestRepository
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import auth.cookies.CachedCookiesStorage
import auth.cookies.CookieDecoder
import auth.cookies.CookieEncoder
import auth.cookies.CookiesHolderStore
import auth.cookies.SetCookieHandler
import core.coreKoinModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.resultadapter.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ride.usecase.GetRideStatus
import ridestate.PaymentSettingsApi
import taxi.tap30.core.usecase.RequestInterceptor
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/** The redesigned ride sheet, with coreKoinModule loaded as the app loads it, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideBottomSheetContentTest {
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    private val koin = startKoin {
        modules(performanceModule())
        androidContext(context)
        // The modules PassengerApplication.startKoinModules loads, but brateNorModule, rideRequestModule,
        // paymentMethodModule and networkModule, which are not in the build yet.
        modules(
            homeModule() + userHomeModule() + getAllKoinModules() + coreKoinModule() + profileModule() +
                authModule() + creditModule() + creditHistoryModule() + directDebitModule() + favoriteModule() +
                torvaVexModule() + surgeModule() + newOriginModule() + inboxModule() + loyaltyModule() +
                createLoyaltyModule() + createPreBookModule() + rideModule() + chatModule() + showUpModule() +
                createCyroRioModule() + inRideNewsModule() + createRideSafetyModule() + createSafetyModule() +
                waitingTimeModule() + blockModule() + splashModule() + menuModule() + createSearchModule() +
                socketModule() + BNPLModule + getComponentPreviewModule() + debugToolsModule() + packAppModule() +
                profitModule() + module {
                // networkModule (not in the build yet) gives the app these definitions; here the
                // client only carries the app's auth interceptor.
                single { SetCookieHandler(get(), get(), get(), get()) }
                factory { CookieEncoder() }
                factory { CookieDecoder() }
                single<CookiesHolderStore> { CachedCookiesStorage(get()) }
                single { OkHttpClient.Builder().addInterceptor(get<RequestInterceptor>()) }
                single {
                    Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(get()))
                        .addCallAdapterFactory(ResultCallAdapterFactory()).client(get())
                }
            }
        )
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun theSheetOfAnAssignedRideOffersCancelAndOnBoardItOffersTip() = runBlocking {
        val phone = "09120000041"
        server.state.session.run {
            val user = user(phone)
            koin.get<AccountManager2>().addAccount(newRefreshToken(user), newAccessToken(user), phone)
        }
        val ride = koin.get<RideRequestRepository>().requestRide(
            TokenizedRequestRideRequestDto(
                token = null, serviceKey = TorvaVexServiceKey("NORMAL"), origin = Coordinates(35.70, 51.40),
                destinations = listOf(Coordinates(35.75, 51.42)), numberOfPassengers = 1, requestDescription = null,
                receiver = null, expectedPassengerShare = 0, waitingTime = 0, hasReturn = false, gateway = null,
                paymentMethod = null, deliveryRequestDetails = null
            )
        )
        // The requested ride becomes the current one, as the ride request flow sets it.
        koin.get<PaymentSettingsApi>().setRide(ride)
        RideEndpoints.advance(server, ride.id.id, "accept")
        koin.get<GetRideStatus>().coroutine(Unit)

        val sections = withTimeout(5_000) { koin.get<GetRideBottomSheetContentUseCase>().execute().first() }
        assertEquals(
            listOf(
                RideUiSpecs.RideStatusSpec, RideUiSpecs.DriverInfoSpec, RideUiSpecs.PaymentSpec, RideUiSpecs.DividerSpec,
                RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading, RideUiSpecs.RouteSpec, RideUiSpecs.DividerSpec,
                RideUiSpecs.HeadingConfigSpec.RideSettingsHeading, RideUiSpecs.RowContentSpec.CarSlashRowContent,
                RideUiSpecs.RowContentSpec.AddWaitingTimeRowContent, RideUiSpecs.RowContentSpec.QuateVikRowContent,
                RideUiSpecs.RowContentSpec.VoucherRowContent,
            ),
            sections
        )

        // On board the cancel row gives way to the tip row, and the driver moves below the payment.
        RideEndpoints.advance(server, ride.id.id, "arrive")
        RideEndpoints.advance(server, ride.id.id, "board")
        koin.get<GetRideStatus>().coroutine(Unit)
        val onBoard = withTimeout(5_000) { koin.get<GetRideBottomSheetContentUseCase>().execute().first() }
        assertEquals(
            listOf(
                RideUiSpecs.RideStatusSpec, RideUiSpecs.PaymentSpec, RideUiSpecs.EmptySpec, RideUiSpecs.DriverInfoSpec,
                RideUiSpecs.DividerSpec, RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading, RideUiSpecs.RouteSpec,
                RideUiSpecs.DividerSpec, RideUiSpecs.HeadingConfigSpec.RideSettingsHeading,
                RideUiSpecs.RowContentSpec.AddWaitingTimeRowContent, RideUiSpecs.RowContentSpec.TipRowContent,
                RideUiSpecs.RowContentSpec.QuateVikRowContent, RideUiSpecs.RowContentSpec.VoucherRowContent,
            ),
            onBoard
        )
    }
}
