/*
 * Holds the withdrawal screen's data in one State, which applyState copies on each change; the
 * initial state carries the profile phone number, or an empty string if there is none. Two
 * collectors started at construction keep the settlement details and balance current. A withdrawal
 * goes in order: withDrawClicked loads settlement details and flags navigation, requestWithdraw
 * stores a WithdrawRequest, and confirmWithdraw sends that stored amount. The UI calls the shown
 * and completed methods to set each consumed field back to IdleState. Analytics events fire right
 * after launch returns, so they do not wait for the work to finish.
 */
package invest.withdraw.viewmodel

import invest.InvestAnalyticEvent
import invest.ProfitRewardUseCase
import app.credit.UserSettlementUIState
import app.data.util.executeLoadable
import app.flow.CoroutineDispatcherProvider
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.StatefulFlowViewModel
import app.credit.ProfitCreditHistoryRepository
import feature.profitablecredit.withdraw.GetUserSettlementUseCase
import feature.profitablecredit.withdraw.ObserveUserSettlementUseCase
import feature.profitablecredit.withdraw.RequestWithdrawUseCase
import feature.profitablecredit.withdraw.WithdrawUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment2.PaymentSettingSource
import profile.GetUserProfileUseCase
import invest.withdraw.domain.model.UserSettlement
import invest.withdraw.domain.model.WithdrawRequest
import invest.withdraw.domain.model.WithdrawResult

class InvestWithdrawViewModel(
    private val getUserSettlementUseCase: GetUserSettlementUseCase,
    private val withdrawUseCase: WithdrawUseCase,
    private val userSettlementFlowUseCase: ObserveUserSettlementUseCase,
    private val requestWithdrawUseCase: RequestWithdrawUseCase,
    private val getPaymentSettingFlowUseCase: PaymentSettingSource,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val ssnAuthorizationUseCaseInterface: ProfitCreditHistoryRepository,
    private val sendInvestAnalyticEvents: ProfitRewardUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<InvestWithdrawViewModel.State>(
    initialState = State(phoneNumber = getUserProfileUseCase().phoneNumber.orEmpty()),
    coroutineContexts = coroutineDispatcherProvider
) {

    /**
     * Both collectors start here, so balance and settlement updates reach State without any call
     * from the UI.
     */
    init {
        observeUserSettlementChanges()
        observeBalance()
    }

    fun confirmWithdraw() {
        // Uses the amount saved by requestWithdraw rather than taking an argument; if that request
        // holds no data, nothing is launched and no event is sent.
        val request = currentState.withdrawRequest.data ?: return
        launch {
            executeLoadable(
                currentState = currentState.withdraw,
                task = { withdrawUseCase.execute(request.amount) },
                onAction = { withdraw -> applyState { copy(withdraw = withdraw) } }
            )
        }
        sendInvestAnalyticEvents.execute(InvestAnalyticEvent.ConfirmWithdrawClicked)
    }

    fun observeBalance() {
        launch {
            collectSafely(getPaymentSettingFlowUseCase.execute()) { paymentSetting ->
                applyState {
                    // A missing payment setting or credit info shows as a balance of 0 instead of
                    // keeping the last value.
                    copy(currentBalance = paymentSetting?.tapsiCreditInfo?.amount ?: 0L)
                }
            }
        }
    }

    fun observeUserSettlementChanges() {
        launch {
            collectSafely(userSettlementFlowUseCase.execute().filterNotNull()) { userSettlement ->
                val ssnAuthorized = currentState.userSettlement.data?.ssnAuthorized ?: false
                applyState {
                    copy(
                        userSettlement = Success(
                            createUserSettlement(
                                userSettlement = userSettlement,
                                ssnAuthorized = ssnAuthorized
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A null settlement yields a state whose card, payment type and name are all null.
     */
    fun createUserSettlement(
        userSettlement: UserSettlement?,
        ssnAuthorized: Boolean
    ): UserSettlementUIState {
        return UserSettlementUIState(
            cardNumber = userSettlement?.cardNumber,
            paymentType = userSettlement?.paymentType,
            fullName = userSettlement?.fullName,
            ssnAuthorized = ssnAuthorized
        )
    }

    fun requestWithdraw(amount: Long, cardNumber: String) {
        launch {
            // The response is wrapped together with the requested amount, so confirmWithdraw can
            // later send the same amount.
            executeLoadable(
                currentState = currentState.withdrawRequest,
                task = {
                    val settlement = requestWithdrawUseCase.execute(amount, cardNumber)
                    settlement.map { WithdrawRequest(amount, it) }
                },
                onAction = { withdrawRequest -> applyState { copy(withdrawRequest = withdrawRequest) } }
            )
        }
        sendInvestAnalyticEvents.execute(InvestAnalyticEvent.RequestWithdrawClicked)
    }

    /**
     * Clears the request whatever it holds, so a success is dropped along with an error.
     */
    fun shownRequestErrors() {
        applyState {
            copy(withdrawRequest = IdleState)
        }
    }

    fun shownSettlementError() {
        // Only a failure is cleared, so a loaded settlement or one still loading is left in place.
        if (currentState.userSettlement is Fail) {
            applyState {
                copy(userSettlement = IdleState)
            }
        }
    }

    fun withDrawClicked() {
        launch {
            // Resets the request, the withdrawal and navigation before loading, so results from an
            // earlier attempt cannot trigger screens again.
            applyState {
                copy(
                    withdrawRequest = IdleState,
                    withdraw = IdleState,
                    withdrawClickedNavigationReady = IdleState
                )
            }
            executeLoadable(
                currentState = currentState.userSettlement,
                task = {
                    getUserSettlementUseCase.execute().mapCatching { userSettlement ->
                        val unauthorized = ssnAuthorizationUseCaseInterface.unauthorized()
                        createUserSettlement(
                            userSettlement = userSettlement,
                            ssnAuthorized = !unauthorized
                        )
                    }
                },
                onAction = { userSettlement ->
                    applyState {
                        // Navigation becomes ready only once the settlement has loaded successfully
                        copy(
                            userSettlement = userSettlement,
                            withdrawClickedNavigationReady = if (userSettlement is Success<*>) Success(
                                Unit
                            ) else IdleState
                        )
                    }
                }
            )
        }
        sendInvestAnalyticEvents.execute(InvestAnalyticEvent.WithdrawClicked)
    }

    /**
     * Called after navigation is handled, so the same Success is not acted on twice.
     */
    fun withdrawClickCompleted() {
        applyState {
            copy(withdrawClickedNavigationReady = IdleState)
        }
    }

    /**
     * Clears the finished withdrawal so its result is not shown again.
     */
    fun withdrawCompleted() {
        applyState {
            copy(withdraw = IdleState)
        }
    }

    /**
     * Each Resource field starts at IdleState and is set back to it once the UI has consumed the
     * result.
     */
    data class State(
        val phoneNumber: String,
        val userSettlement: Resource<UserSettlementUIState> = IdleState,
        val withdrawRequest: Resource<WithdrawRequest> = IdleState,
        val withdraw: Resource<WithdrawResult> = IdleState,
        val withdrawClickedNavigationReady: Resource<Unit> = IdleState,
        val currentBalance: Long = 0L
    )
}
