package ride.bottomsheet

import android.app.Application
import app.account.AccountManager2
import app.api.errors.formattedToHourMinutes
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
import ride.usecase.GetInRideRedesignBottomSheetHeightUseCase
import ride.usecase.GetRideStatus
import ride.usecase.GetRideStatusOptionsUseCase
import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch
import testing.rideRequest
import testing.StandInApp
import testing.startAppKoin

/** The redesigned ride sheet and its status card, with the modules PassengerApplication.startKoinModules loads (startAppKoin), on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideBottomSheetContentTest {
    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin

    /** Signs [phone] in and requests a ride, which becomes the current one, as the ride request flow sets it. */
    private suspend fun requestedRide(phone: String): Ride {
        server.state.session.run {
            val user = user(phone)
            koin.get<AccountManager2>().addAccount(newRefreshToken(user), newAccessToken(user), phone)
        }
        return koin.get<RideRequestRepository>().requestRide(rideRequest()).also { koin.get<PaymentSettingsApi>().setRide(it) }
    }

    @Test
    fun theSheetOfAnAssignedRideOffersCancelAndOnBoardItOffersTip() = runBlocking {
        val ride = requestedRide("09120000041")
        RideEndpoints.advance(server, ride.id.id, "accept")
        koin.get<GetRideStatus>().coroutine(Unit)

        val sections = withTimeout(5_000) { koin.get<GetRideBottomSheetContentUseCase>().execute().first() }
        // The driver, 2 minutes away, is not yet arriving soon: the sheet keeps its full peek.
        assertEquals(370, withTimeout(5_000) { koin.get<GetInRideRedesignBottomSheetHeightUseCase>().execute().first() })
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

    @Test
    fun theStatusCardTellsTheDriversMinutesAwayThenTheTimeOfArrivalOnBoard() = runBlocking {
        val ride = requestedRide("09120000042")
        val card = koin.get<GetRideStatusOptionsUseCase>()
        RideEndpoints.advance(server, ride.id.id, "accept")
        koin.get<GetRideStatus>().coroutine(Unit)
        // The driver waits about 0.7 km from the origin.
        assertEquals("Driver arrival time: 2 min", withTimeout(5_000) { card.execute().first() }.title)

        // On board the card gives the time the destination is reached, no longer the driver's arrival.
        listOf("arrive", "board").forEach { RideEndpoints.advance(server, ride.id.id, it) }
        koin.get<GetRideStatus>().coroutine(Unit)
        val arrival = koin.get<GetRideUseCase>().getRide().value!!.arrivalTime!!
        assertEquals("You will arrive at ${TimeEpoch(arrival).formattedToHourMinutes()}", withTimeout(5_000) { card.execute().first() }.title)
    }
}
