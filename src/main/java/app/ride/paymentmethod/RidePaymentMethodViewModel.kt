/*
 * Keeps a State of two Resource fields and fills them from two use-case flows, which are collected
 * on the IO dispatcher once onCreate runs. Each emission is wrapped in Success through applyState.
 * The badge field is set to Loading before its collection starts. The payment-change field stays
 * Idle until its flow emits, and stateCleared sets it back to Idle.
 */
package app.ride.paymentmethod

import app.flow.CoroutineDispatcherProvider
import app.payment.InRidePaymentBadge
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.method.usecase.PaymentMethodChangeFlowUseCase
import ride.usecase.GetInRideBadgesState

class RidePaymentMethodViewModel constructor(
    private val getInRideBadgesState: GetInRideBadgesState,
    private val paymentMethodChangeFlowUseCase: PaymentMethodChangeFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<RidePaymentMethodViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Each emission of the change flow sets changedPaymentMethod to Success, which stays until
     * stateCleared resets it.
     */
    fun observeChangePaymentMethod() {
        launch {
            withContext(ioDispatcher()) {
                paymentMethodChangeFlowUseCase.execute().collect { result ->
                    applyState { copy(changedPaymentMethod = Success(result)) }
                }
            }
        }
    }

    fun observeInRideBadgesState() {
        // Sets the badge to Loading before collecting, so it reads as loading rather than idle until
        // the first emission. Each call starts another collector.
        applyState { copy(inRidePaymentBadge = Loading) }
        launch {
            withContext(ioDispatcher()) {
                getInRideBadgesState.execute().collect { result ->
                    applyState { copy(inRidePaymentBadge = Success(result)) }
                }
            }
        }
    }

    /**
     * Both collectors start only after the base onCreate has run.
     */
    override fun onCreate() {
        super.onCreate()
        observeInRideBadgesState()
        observeChangePaymentMethod()
    }

    /**
     * Only changedPaymentMethod is reset here; inRidePaymentBadge keeps its last value.
     */
    fun stateCleared() {
        applyState { copy(changedPaymentMethod = IdleState) }
    }

    data class State(
        val inRidePaymentBadge: Resource<InRidePaymentBadge> = IdleState,
        val changedPaymentMethod: Resource<Unit> = IdleState
    )
}
