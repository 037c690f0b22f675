/*
 * Starts a StandInServer and a Koin graph built from surgeModule, an error parser and a dispatcher
 * provider, signed in as one of the server's users. It then sends one price-change request twice
 * through SurgePriceChangeViewModel. The first send is expected to reach Success with the server's
 * message. The second is expected to reach Fail with an HTTP 409 and the server's reason as the
 * title.
 */
package surge

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.errors2.ErrorParser
import app.flow.CoroutineDispatcherProvider
import app.network.error.ErrorMessageParser
import app.ride.navigation2.RideNavigationDirections
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import kotlinx.serialization.json.Json
import navargs.SurgePriceChangeArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import retrofit2.HttpException
import taxi.tap30.passenger.ProbablePriceChangeNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.domain.entity.Coordinates
import testing.startServerKoin
import testing.waitUntil

/** The surge sheet's "notify me": the request its navigation arguments carry, sent by the view model of surgeModule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurgePriceChangeTest {
    /**
     * Kotlin runs property initializers in declaration order, so the server is started before the
     * Koin graph on the next lines is built from it.
     */
    private val server = StandInServer().start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val koin = startServerKoin(server, server.state.session.user("09120000004"), surgeModule(), module {
        // With ignoreUnknownKeys, error bodies that carry fields the parser does not declare still
        // decode instead of throwing.
        single<ErrorParser> { ErrorMessageParser(context, Json { ignoreUnknownKeys = true }) }
        single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
    })

    @After
    fun stop() {
        // Koin's context is global and each test method gets a new class instance whose
        // initializer starts it again, so it is stopped here before the server goes down.
        stopKoin()
        server.stop()
    }

    @Test
    fun notifyMeIsSentOnceForARoute() {
        val info = SurgePricingInfoNto("Busy hours", "Prices are higher now", null, ProbablePriceChangeNto("It may fall soon", "Tell me"))
        // The last argument, 120_000, is the price that comes back formatted as "120,000" in the
        // success message checked below.
        val request = SurgePriceChangeRequestNto(Coordinates(35.70, 51.40), listOf(Coordinates(35.76, 51.43)), "NORMAL", 120_000)
        // The request goes through the generated directions and back out of their Bundle, so the
        // test sends what the navigation arguments actually carry.
        val args = SurgePriceChangeArgs.fromBundle(RideNavigationDirections.actionSurgePriceChangeDestination(info, request).arguments)
        val viewModel = koin.get<SurgePriceChangeViewModel>()

        viewModel.priceChangeNotifyRequested(args.priceChangeRequest.toSurgePriceChangeRequestInfo())
        // The request finishes on coroutine dispatchers, so the state is polled rather than read
        // at once.
        waitUntil { viewModel.currentState.notifyPriceChangeButtonState is Success }
        assertEquals(
            "We will tell you when the price of this ride falls to 120,000",
            viewModel.currentState.notifyPriceChangeButtonState?.data?.message,
        )

        // The identical request is sent again, and that repeat is what the server refuses.
        viewModel.priceChangeNotifyRequested(args.priceChangeRequest.toSurgePriceChangeRequestInfo())
        waitUntil { viewModel.currentState.notifyPriceChangeButtonState is Fail }
        // The same route and service asked again: the server refuses it, the sheet shows its reason and can be tried again.
        val failure = (viewModel.currentState.notifyPriceChangeButtonState as Fail).throwble
        // The Fail keeps the raw Retrofit HttpException, so the status code is still readable.
        assertEquals(409, (failure as HttpException).code())
        // The sheet shows the server's reason, not the parser's generic text.
        assertEquals(
            "You will already be told when the price of this ride falls",
            (viewModel.currentState.notifyPriceChangeButtonState as Fail).title,
        )
    }
}
