package taxi.tap30.passenger.feature.ride.rate

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.errors2.ServerAddress
import app.network.error.PrefDelegate
import databinding.ScreenRateRideBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RatingEndpoints
import passenger.server.StandInServer
import ride.rate.RateRideScreenArgs
import taxi.tapsi.passengers.R
import testing.ThemedActivity
import testing.finishedRideAs
import testing.startRideKoin
import testing.waitUntil
import ui.binding.ReasonItemBinding

/** Rating a finished ride on the rating screen, as the rate graph opens it: a low rate, a reason, submit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateRideScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()

    init {
        PrefDelegate.init(context)
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl)
    }

    private val koin = startRideKoin(context)

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerAddress.PROPERTY)
    }

    @Test
    fun aLowRateIsSentWithTheReasonChosenOnTheScreen() {
        val rideId = finishedRideAs(server, koin, "09120000093")
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(R.navigation.rate_nav_graph, RateRideScreenArgs(3, rideId).toBundle())
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.fragments.filterIsInstance<RateRideScreen>().single()
        val binding = ScreenRateRideBinding.bind(screen.requireView())

        waitUntil { binding.rateRideQuestion.text == "What went wrong?" && binding.rateRideList.childCount == 3 }
        assertEquals(3, binding.swipeRateTripView.rate)
        val rows = (0 until binding.rateRideList.childCount).map { binding.rateRideList.getChildAt(it) }
        rows.single { ReasonItemBinding.bind(it).textReasonButton.text == "The driver took a longer route" }.performClick()
        waitUntil { binding.rateRideRate.isEnabled }
        binding.rateRideRate.performClick()

        waitUntil { RatingEndpoints.rating(server, rideId) != null }
        val rating = RatingEndpoints.rating(server, rideId)!!
        assertEquals(3, rating.stars)
        assertEquals(listOf("ROUTE"), rating.reasons)
    }
}
