package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passenger.server.RideEndpoints
import payment.PaymentManager
import payment.method.usecase.FetchRemotePaymentSetting
import taxi.tap30.passenger.FragmentActivity
import testing.StandInApp
import testing.acceptedRideWithWalletAs
import testing.clickable
import testing.nodes
import testing.openInRidePage
import testing.settle
import testing.startRideKoin
import testing.textOf

/**
 * Changing how a ride is paid during the ride, on the page the in-ride screen opens (FragmentActivity with
 * FragmentDestination.ChangePayment): the passenger picks the wallet, the ride is changed on the server and the page closes,
 * and the in-ride page tells it in its alert; finished, the ride is paid from the passenger's credit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePaymentScreenTest {
    @get:Rule
    val app = StandInApp(standInMap = true, start = ::startRideKoin)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun theWalletPickedOnTheInRidePageChangesTheRidesPaymentAndClosesIt() {
        val phone = "09120000096"
        val serverRide = acceptedRideWithWalletAs(app, phone)
        val inRide = openInRidePage().requireView()

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentActivity.showFragment(home, FragmentDestination.ChangePayment)
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = page.window.decorView

        settle(root) { clickable(root, "Tapsi wallet") != null }
        clickable(root, "Tapsi wallet")!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { clickable(root, "Change to tapsi wallet")?.config?.getOrNull(SemanticsProperties.Disabled) == null && clickable(root, "Change to tapsi wallet") != null }
        clickable(root, "Change to tapsi wallet")!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle(root) { page.isFinishing }
        assertEquals("TAPSI_WALLET", serverRide.paymentMethod)
        settle(inRide) { nodes(inRide).any { textOf(it) == "Paid online" } }

        // Taken to its end, the wallet-paid ride leaves the passenger's credit, as the app reads it again, less its fare.
        listOf("arrive", "board", "finish").forEach { RideEndpoints.advance(app.server, serverRide.id, it) }
        runBlocking { app.koin.get<FetchRemotePaymentSetting>().execute() }
        assertEquals(5_000_000 - serverRide.passengerShare, app.koin.get<PaymentManager>().getPaymentSettingFlow().value!!.tapsiCreditInfo.amount)
    }
}
