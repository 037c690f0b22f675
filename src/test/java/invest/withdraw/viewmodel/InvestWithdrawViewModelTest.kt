package invest.withdraw.viewmodel

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.state.Fail
import app.state.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.CreditEndpoints
import testing.StandInApp
import testing.waitUntil

/**
 * Withdrawing credit to a card (InvestWithdrawViewModel, as the credit page's withdraw sheets use it, from the modules
 * the app loads) on the stand-in server: a passenger with no card yet names one and withdraws part of the credit to it;
 * more than the credit is refused and leaves the credit as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestWithdrawViewModelTest {
    @get:Rule
    val app = StandInApp()

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app.context, Configuration.Builder().setExecutor { it.run() }.build())
    }

    @Test
    fun creditIsWithdrawnToTheCardNamedForItAndNoMoreThanTheCredit() {
        val user = app.signIn("09120000096")
        val credit = CreditEndpoints.store(app.server)
        credit.record(user.id, 800_000, "Top-up")
        val viewModel = app.koin.get<InvestWithdrawViewModel>()

        viewModel.withDrawClicked()
        waitUntil { viewModel.currentState.withdrawClickedNavigationReady is Success }
        assertEquals(null, viewModel.currentState.userSettlement.data?.cardNumber)
        // The page, having opened the request sheet, clears the signal.
        viewModel.withdrawClickCompleted()

        viewModel.requestWithdraw(300_000, "6037991234567890")
        waitUntil { viewModel.currentState.withdrawRequest is Success }
        viewModel.confirmWithdraw()
        waitUntil { viewModel.currentState.withdraw is Success }
        assertEquals(300_000L, viewModel.currentState.withdraw.data?.amount)
        assertEquals(500_000L, credit.account(user.id).balance)
        waitUntil { viewModel.currentState.userSettlement.data?.cardNumber == "6037991234567890" }

        viewModel.withdrawCompleted()
        viewModel.withDrawClicked()
        waitUntil { viewModel.currentState.withdrawClickedNavigationReady is Success }
        viewModel.requestWithdraw(600_000, "6037991234567890")
        waitUntil { viewModel.currentState.withdrawRequest is Success }
        viewModel.confirmWithdraw()
        waitUntil { viewModel.currentState.withdraw.let { it is Success || it is Fail } }
        assertTrue(viewModel.currentState.toString(), viewModel.currentState.withdraw is Fail)
        assertEquals(500_000L, credit.account(user.id).balance)
    }
}
