package taxi.tap30.passenger.feature.block.presentation

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountManager2
import app.ride.navigation2.RideDirections
import block.usecase.BlockStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.BlockEndpoints
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import taxi.tapsi.passengers.R
import testing.frames
import testing.StandInApp
import testing.ThemedActivity

/** The block page opened by the app's action: the server's hint is shown and paying opens the bank page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockScreenTest {
    private val phone = "09120000071"

    @get:Rule
    val app = StandInApp()
    private val server = app.server
    private val koin = app.koin
    private val token = server.state.session.newAccessToken(server.state.session.user(phone))

    @Test
    fun aBlockedPassengerSeesTheHintAndGoesToTheBankToPay() {
        koin.get<AccountManager2>().addAccount("refresh", token, phone)
        BlockEndpoints.block(server, phone, "Unpaid ride")
        // As at start-up: the block state is read from the server into the app's store.
        runBlocking { koin.get<BlockStateHolder>().getBlockState() }
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav: NavController = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.profile_nav_graph)
        nav.graph = graph
        nav.navigate(RideDirections.actionOpenBlockFragment())

        frames { activity.findViewById<TextView>(R.id.blockHintText)?.text?.toString() == "Unpaid ride" }
        assertEquals(R.id.blockFragment, nav.currentDestination?.id)
        val pay = activity.findViewById<View>(R.id.blockIncreaseCreditButton)!!
        assertEquals(View.VISIBLE, pay.visibility)
        pay.performClick()

        frames { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bank = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DeepLinkActivity::class.java.name, bank.component?.className)
        assertEquals(server.baseUrl + "bank/block/" + server.state.session.user(phone).id, bank.getStringExtra("extra_token"))
    }
}
