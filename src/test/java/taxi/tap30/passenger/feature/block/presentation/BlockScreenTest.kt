package taxi.tap30.passenger.feature.block.presentation

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.account.AccountManager2
import app.superapp.CoreServicesInitUseCase
import app.superapp.SuperAppInitRepository
import app.ride.navigation2.RideDirections
import app.resources7.AppViewModel
import block.usecase.BlockStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.BlockEndpoints
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity
import taxi.tapsi.passengers.R
import testing.frames
import testing.StandInApp
import testing.ThemedActivity
import testing.waitUntil
import usecase.SuperAppInitUseCase
import java.net.HttpURLConnection
import java.net.URL

/** The block page opened by the app's action: the server's hint is shown and paying opens the bank page; back leaves it for the ride home. */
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

    @Test
    fun backFromTheBlockPageTheRideHomeStaysAndDoesNotOpenItAgain() {
        val main = blockedPassengersMainPage()
        // The super-app's Ride card: the ride is the app's service and the ride home opens.
        main.getViewModel<AppViewModel>().selectService(AppServiceType.Cab)
        main.openRideRequestScreen()
        frames { main.navController.currentDestination?.id == R.id.blockFragment }

        main.onBackPressedDispatcher.onBackPressed()
        frames { main.navController.currentDestination?.id != R.id.blockFragment }
        assertEquals(R.id.home_view, main.navController.currentDestination?.id)
    }

    /** A blocked passenger signed in, with what the splash loads (the block state, the super-app's and core services). */
    private fun blockedPassengersMainPage(): MainActivity {
        app.signIn(phone)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
        BlockEndpoints.block(server, phone, "Unpaid ride")
        // What the splash does: the block state, the super-app home's services and the core services are loaded.
        runBlocking { koin.get<BlockStateHolder>().getBlockState(); koin.get<SuperAppInitUseCase>().execute() }
        koin.get<CoreServicesInitUseCase>().execute()
        waitUntil { koin.get<SuperAppInitRepository>().coreServicesMap.value.orEmpty().isNotEmpty() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun aBlockedPassengerWhoPaysAtTheBankIsSentBackToTheAppAndLeavesTheBlockPageForHome() {
        val main = blockedPassengersMainPage()
        main.openBlockServicePage()
        frames { main.findViewById<View>(R.id.blockIncreaseCreditButton)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.blockIncreaseCreditButton)!!.performClick()

        // The block page's bank flow: DeepLinkActivity, then BankResultActivity, which opens the bank's page in the browser.
        frames { shadowOf(main).peekNextStartedActivityForResult() != null }
        val toDeepLink = shadowOf(main).nextStartedActivityForResult.intent
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, toDeepLink).setup().get()
        val toBank = shadowOf(deepLink).nextStartedActivityForResult.intent
        val bank = Robolectric.buildActivity(BankResultActivity::class.java, toBank).setup()
        val page = shadowOf(bank.get()).nextStartedActivity.data.toString()
        bank.pause().stop()

        // The passenger pays on the bank's page, which sends the browser back to the app's link; the system hands the
        // link to the activity the manifest names for it, the running one where its launch mode says so.
        val back = (URL(page).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(back))
        val info = main.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(BankResultActivity::class.java.name, info.name)
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) bank.newIntent(link) else Robolectric.buildActivity(BankResultActivity::class.java, link).setup()
        if (!bank.get().isFinishing) bank.restart().resume()
        shadowOf(deepLink).receiveResult(toBank, shadowOf(bank.get()).resultCode, shadowOf(bank.get()).resultIntent)
        shadowOf(main).receiveResult(toDeepLink, shadowOf(deepLink).resultCode, shadowOf(deepLink).resultIntent)

        // No longer blocked: the page sends the passenger home (the super app's graph replaces the block page).
        frames { runCatching { main.navController.getBackStackEntry(R.id.super_app_nav_graph) }.isSuccess }
        assertEquals(null, runCatching { main.navController.getBackStackEntry(R.id.blockFragment) }.getOrNull())
    }
}
