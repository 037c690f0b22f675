package ride.bottomsheet

import android.app.Application
import app.account.AccountManager2
import app.di.RideRequestRepository
import app.ride.routeconfig.GetRideBottomSheetContentUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import ride.usecase.GetRideStatus
import ridestate.PaymentSettingsApi
import testing.rideRequest
import testing.StandInApp
import testing.startAppKoin

/** The redesigned ride sheet, with the modules PassengerApplication.startKoinModules loads (startAppKoin), on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideBottomSheetContentTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    @Test
    fun theSheetOfAnAssignedRideOffersCancelAndOnBoardItOffersTip() = runBlocking {
        val phone = "09120000041"
        server.state.session.run {
            val user = user(phone)
            koin.get<AccountManager2>().addAccount(newRefreshToken(user), newAccessToken(user), phone)
        }
        val ride = koin.get<RideRequestRepository>().requestRide(
            rideRequest()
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
