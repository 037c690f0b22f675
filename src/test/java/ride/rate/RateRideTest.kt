package ride.rate

import android.app.Application
import android.os.Looper
import app.di.RatingOption
import app.di.RatingQuestion2
import app.state.Success
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.RatingEndpoints
import ride.usecase.GetRideStatusV22UseCase
import taxi.tap30.passenger.domain.entity.RideId
import testing.StandInApp
import testing.finishedRideAs
import testing.startRideKoin
import testing.waitUntil

/**
 * The rating of a finished ride: the view model loads the ride's questions from the stand-in server and submits the
 * passenger's stars, reasons and the extra answer a reason asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateRideTest {
    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    private fun rating(phone: String): Pair<String, RateViewModel> {
        val rideId = finishedRideAs(server, koin, phone)
        val viewModel = koin.get<RateViewModel> { parametersOf(RideId(rideId)) }
        waitUntil { viewModel.ratingQuestionsSingleLiveEvent.value is Success }
        return rideId to viewModel
    }

    private fun RateViewModel.question(stars: Int) =
        (ratingQuestionsSingleLiveEvent.value as Success).data.single { it.rate == stars } as RatingQuestion2.TextQuestion

    @Test
    fun theExtraMoneyReasonAsksForTheAmountBeforeTheRatingIsSent() {
        val (rideId, viewModel) = rating("09120000092")
        val price: RatingOption = viewModel.question(1).answers.single { it.key == "PRICE" }

        viewModel.submitRateRequested(1, listOf(price), "", false)
        waitUntil { viewModel.extraParamsNeeded.value != null }
        assertNull(RatingEndpoints.rating(server, rideId))

        viewModel.submitRateRequested("50000")
        waitUntil { viewModel.rateRideCompletedSingleEvent.value is Success }
        assertEquals(mapOf("amount" to "50000"), RatingEndpoints.rating(server, rideId)!!.answers)
    }

    @Test
    fun theTipIsOfferedOnlyFromTheConfiguredRatingUp() {
        val rideId = finishedRideAs(server, koin, "09120000095")
        // The app's config (tips from a rating of 4) and the next status poll, which stores the ride's tipping info.
        runBlocking {
            koin.get<AppConfigApi>().fetchAppConfig()
            koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
        }
        val viewModel = koin.get<RateViewModel> { parametersOf(RideId(rideId)) }
        waitUntil { viewModel.ratingQuestionsSingleLiveEvent.value is Success }

        // The rating settles for 100 ms before the tip is offered or taken back.
        viewModel.rateIsUpdated(9)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); viewModel.tipState.value == true }
        viewModel.rateIsUpdated(3)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); viewModel.tipState.value == false }
    }
}
