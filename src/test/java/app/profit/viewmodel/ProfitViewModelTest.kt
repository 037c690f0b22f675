/*
 * Checks that the profit view model turns each payment setting pushed into the payment store into
 * a profit status. A StandInServer and Koin are started when the test instance is built: the
 * profit module, plus a payment store, a credit setting source over it, a hints store signed in to
 * the server and the app's dispatchers. The test pushes settings through setPaymentInfo and polls
 * the view model's current state until it matches.
 */
package app.profit.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.credit.NonProfitableWarning
import app.credit.ProfitStatus
import app.credit.di.CreditPaymentSettingFlowUseCase
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.passenger.data.CoroutineHintsDataStore
import app.util.DispatcherProviders
import data.store.PaymentStore
import hints.HintsDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.StandInServer
import payment.PaymentManager
import payment2.PaymentSettingSource
import profit.profitModule
import retrofit2.Retrofit
import taxi.tap30.api.HintApi
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Invest
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Profit
import taxi.tap30.passenger.domain.entity.TimeEpoch
import testing.signedInRetrofit
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfitViewModelTest {
    private val server = StandInServer().start()
    private val token = server.state.session.newAccessToken(server.state.session.user("09120000032"))
    /**
     * Koin starts when the instance is built, and a second startKoin throws while one is running,
     * so stop() must run after every test.
     */
    private val koin = startKoin {
        PrefDelegate.init(ApplicationProvider.getApplicationContext())
        androidContext(ApplicationProvider.getApplicationContext())
        modules(profitModule(), module {
            // A single, so the store the test pushes settings into is the same one every later get
            // returns.
            single<PaymentManager> { PaymentStore() }
            factory<PaymentSettingSource> { CreditPaymentSettingFlowUseCase(get()) }
            single<HintsDataStore> {
                CoroutineHintsDataStore(
                    signedInRetrofit(server.baseUrl, token).create(HintApi::class.java)
                )
            }
            single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * The balance is given both as text and as a number. Pay-later is off and direct debit is
     * absent, so only the balance and the invest part vary between cases.
     */
    private fun settings(balance: Long, invest: Invest) = PaymentSetting(
        tapsiCreditInfo = CreditInfo(balance.toString(), balance, 1f, emptyList()),
        bnplInfo = BNPLUserSetting(null, false, null, null),
        directDebitInfo = null,
        bralaVexInfo = null,
        invest = invest,
    )

    /**
     * The figures are fixed and only the opt-in varies. A profitable balance lies within
     * 1,000,000..50,000,000, and 200,000 is the least balance for opting in.
     */
    private fun available(optedIn: Boolean) = Invest.Available(
        profit = Profit(12_000, TimeEpoch(1_700_000_000_000)),
        profitShare = 20,
        minProfitableBalance = 1_000_000,
        maxProfitableBalance = 50_000_000,
        isOptIn = optedIn,
        minOptInBalance = 200_000,
    )

    @Test
    fun profitStatusFollowsThePaymentSettings() {
        val payments = koin.get<PaymentManager>()
        val viewModel = koin.get<ProfitViewModel>()
        // Before any setting is pushed there is no profit state.
        assertEquals(null, viewModel.currentState.profitViewState)

        payments.setPaymentInfo(settings(500_000, available(optedIn = false)))
        // Not opted in gives Inactive carrying minOptInBalance and profitShare: (200_000, 20).
        waitUntil { viewModel.currentState.profitViewState == ProfitStatus.Inactive(200_000, 20) }

        // Opted in, but the balance is below what earns a profit.
        payments.setPaymentInfo(settings(500_000, available(optedIn = true)))
        waitUntil { viewModel.currentState.profitViewState is ProfitStatus.Profitable }
        // The profit and its time are carried over from Profit, and the warning holds
        // minProfitableBalance (1,000,000), which the 500,000 balance does not reach.
        assertEquals(
            ProfitStatus.Profitable(12_000, TimeEpoch(1_700_000_000_000), NonProfitableWarning(1_000_000)),
            viewModel.currentState.profitViewState
        )

        payments.setPaymentInfo(settings(3_000_000, available(optedIn = true)))
        // 3,000,000 lies inside 1,000,000..50,000,000, so the profit stays and the warning goes.
        waitUntil { (viewModel.currentState.profitViewState as ProfitStatus.Profitable).nonProfitableWarning == null }

        payments.setPaymentInfo(settings(3_000_000, Invest.Unavailable))
        // Unavailable invest gives Ineligible even though the balance is unchanged.
        waitUntil { viewModel.currentState.profitViewState == ProfitStatus.Ineligible }
    }
}
