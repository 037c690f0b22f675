package taxi.tap30.passenger.feature.tip

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources7.RideAction
import app.executor.AppServiceTypeHandler
import app.superapp.SuperAppInitRepository
import app.domain.GetAppConfigUseCase
import app.ui.binding3.ScreenEndRideTipBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.api.AppConfigApi
import passenger.server.CreditEndpoints
import passenger.server.TipEndpoints
import payment.PaymentManager
import payment.method.usecase.FetchRemotePaymentSetting
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.RateRideUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.home.HomeViewModel
import testing.StandInApp
import testing.finishedRideAs
import testing.startRideKoin
import testing.waitUntil
import usecase.SuperAppInitUseCase

/**
 * The tip page after the ride, as the rating screen opens it once the passenger chose to tip (and the home, for such a
 * ride left unpaid, until it is paid): the pending tip is offered with the ride's suggested amounts, and the amount
 * sent is paid and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndRideTipActivityTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val app = StandInApp(start = ::startRideKoin)
    private val server = app.server
    private val koin = app.koin

    @Test
    fun thePendingTipIsPaidWithTheOfferedAmountAndThePageCloses() {
        val rideId = finishedRideAs(server, koin, "09120000094")
        // The app's config (tips enabled) and the next status poll, which stores the ride's tipping info.
        runBlocking {
            koin.get<AppConfigApi>().fetchAppConfig()
            koin.get<GetRideStatusV22UseCase>().coroutine(Unit)
        }
        // Rated with the wish to tip, as the rating screen's tip button sends it.
        runBlocking { koin.get<RateRideUseCase>().execute(9, emptyList(), "", true, RideId(rideId), false) }
        assertEquals("PENDING", TipEndpoints.tip(server, rideId)["status"])
        CreditEndpoints.store(server).record(server.state.session.user("09120000094").id, 100_000, "Top-up")

        val offered = payTheOfferedTip(rideId)
        // Paid from the credit, which the app reads again less the tip.
        runBlocking { koin.get<GetAppConfigUseCase>().execute(); koin.get<FetchRemotePaymentSetting>().execute() }
        assertEquals(100_000 - offered, koin.get<PaymentManager>().getPaymentSettingFlow().value!!.tapsiCreditInfo.amount)
    }

    @Test
    fun theHomeSendsThePassengerToTipTheRideTheyChoseToTipUntilTheyPay() {
        val rideId = finishedRideAs(server, koin, "09120000095")
        runBlocking { koin.get<RateRideUseCase>().execute(9, emptyList(), "", true, RideId(rideId), false) }
        // The app started again (the tip page was left unpaid): the home of the cab service, on the start-up data.
        app.runWork() // the start-up data schedules the app's work
        val services = koin.get<SuperAppInitRepository>()
        runBlocking { koin.get<SuperAppInitUseCase>().execute(); services.fetchCoreServicesInit() }
        val home = koin.get<HomeViewModel>()
        koin.get<AppServiceTypeHandler>().execute(AppServiceType.Cab)
        waitUntil { home.navigateProvider.value != null }
        assertEquals(RideAction.UntippedRide(RideId(rideId)), home.navigateProvider.value)

        payTheOfferedTip(rideId)
        runBlocking { services.fetchCoreServicesInit() }
        assertNull(services.getCoreServicesMap().value!![AppServiceType.Cab]!!.activeTip)
    }

    /** Opens the tip page of [rideId] as the app does, and sends the amount it offers: the tip is paid and the page closes. */
    private fun payTheOfferedTip(rideId: String): Long {
        val activity = Robolectric.buildActivity(EndRideTipActivity::class.java,
            android.content.Intent(context, EndRideTipActivity::class.java).putExtra(EndRideTipActivity.EndRideTipRideIdKey, rideId)
        ).setup().get()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<EndRideTipScreen>().single()
        val views = ScreenEndRideTipBinding.bind(screen.requireView())
        waitUntil { views.tipEdittext.text.toString().filter(Char::isDigit).isNotEmpty() }
        val offered = views.tipEdittext.text.toString().filter(Char::isDigit).toLong()
        // Nothing is being cancelled: the cancel spinner (which only the in-ride sheet drives) stays hidden.
        assertFalse(views.tipCancelProgressBar.isShown)

        views.tipSubmit.performClick()
        waitUntil { TipEndpoints.tips(server)[rideId] != null }
        assertEquals(offered, TipEndpoints.tips(server)[rideId])
        waitUntil { activity.isFinishing }
        return offered
    }
}
