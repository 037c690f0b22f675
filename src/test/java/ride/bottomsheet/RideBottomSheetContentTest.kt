package ride.bottomsheet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager2
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import app.di.RideRequestRepository
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import passenger.server.StandInServer
import ride.usecase.GetRideStatus
import ridestate.PaymentSettingsApi
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import testing.startAppKoin

/** The redesigned ride sheet, with the modules PassengerApplication.startKoinModules loads (startAppKoin), on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideBottomSheetContentTest {
    private val server = StandInServer().start()
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    private val koin = startAppKoin(context)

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
