/*
 * Holds the profit screen's state, which is the latest profit status from the balance repository
 * plus the full-page education content, and sends analytic events for taps. At construction the
 * initial status is read from the value of the repository's execute result. It then starts
 * collecting that source, skipping nulls, and loads education once. Both updates go through
 * applyState with copy actions, so each one changes only its own field. The click handlers only
 * send events and never change state.
 */
package app.profit.viewmodel

import app.credit.ProfitStatus
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.StatefulFlowViewModel
import invest.ProfitBalanceRepository
import invest.InvestAnalyticEvent
import invest.ProfitRewardUseCase
import feature.profitablecredit.withdraw.GetInvestFullPageEducationUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.datastore.Education

class ProfitViewModel(
    private val getInvestState: ProfitBalanceRepository,
    private val getInvestFullPageEducation: GetInvestFullPageEducationUseCase,
    private val sendInvestAnalyticEvents: ProfitRewardUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ProfitViewModel.State>(
    initialState = State(
        profitViewState = getInvestState.execute().value
    ),
    coroutineContexts = coroutineDispatcherProvider
) {

    /**
     * profitViewState may be null at the start; education stays null until getEducation finishes.
     */
    data class State(
        val profitViewState: ProfitStatus?,
        val education: Education? = null
    )

    /**
     * Both calls launch coroutines, so either one may update state first.
     */
    init {
        observeProfitState()
        getEducation()
    }

    fun observeProfitState() {
        launch {
            val profitStates = getInvestState.execute()
            // Null emissions are dropped, so a status already shown is never replaced by null;
            // each non-null value is applied through ProfitViewStateObserver.
            collectSafely(
                profitStates.filterNotNull(),
                onEach = ProfitViewStateObserver(this@ProfitViewModel)
            )
        }
    }

    fun onHelpClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.HelpClicked
        )
    }

    fun onVerifyClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.VerifyClicked
        )
    }

    fun getEducation() {
        launch {
            applyState(
                SetEducationStateAction(
                    education = getInvestFullPageEducation.execute()
                )
            )
        }
    }

    fun historyClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.HistoryClicked
        )
    }

    fun profitRowClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.ProfitRowClicked
        )
    }

    fun nonRemovableBalanceClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.NonRemovableBalanceClicked
        )
    }

    fun depositClicked() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.DepositClicked
        )
    }

    fun creditPageOpened() {
        sendInvestAnalyticEvents.execute(
            arguments = InvestAnalyticEvent.CreditPageOpened
        )
    }
}
