package app.paymentmethod.viewmodel

import app.payment.PaymentCheck
import app.payment.RideAndPaymentSetting
import app.state.EmptyState
import app.state.Fail
import app.state.IdleState
import app.state.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PurchaseMethod

internal class ChangePaymentViewModel {

    object ClearPaymentMethod : (State) -> State {
        override fun invoke(s: State): State = s.copy(tipPayStatus = EmptyState)
    }

    object SetLoadingState : (State) -> State {
        override fun invoke(s: State): State = s.copy(tipPayStatus = Success(Unit))
    }

    object SetEmptyState : (State) -> State {
        override fun invoke(s: State): State = s.copy(changePaymentStatus = IdleState)
    }

    object ResetState : (State) -> State {
        override fun invoke(s: State): State = s.copy(selectedTipValue = 0)
    }

    private suspend fun getSelectedMethodCoroutine() {
        // No selection is computed until all three flows have emitted at least once; after that, a
        // new value from any of them recomputes it.
        combine(
            rideAndPaymentSetting.execute(),
            purchaseMethodFlow,
            topUpValue
        ) { ridePayment, method, selectedTopUpValue ->
            Triple(ridePayment, method, selectedTopUpValue)
        }.collect { (ridePayment, method, selectedTopUpValue) ->
            applyState { s ->
                s.copy(
                    selectedMethod = selectedMethodCheck.getSelectedItem(
                        ridePayment,
                        method,
                        selectedTopUpValue
                    )
                )
            }
        }
    }

    private suspend fun markAsSeenCoroutine(key: String) {
        // Failures are swallowed, so a hint that could not be marked leaves state unchanged.
        runCatching {
            markHintAsSeenUseCase.execute(key)
        }
    }

    private suspend fun cancelTipCoroutine() {

        // A null ride id throws inside runCatching, so it is reported as a failed tip cancellation
        // rather than crashing.
        runCatching { cancelTipUseCase.execute(getRideUseCase.getRideId()!!) }
            .onSuccess {
                applyState { s -> SetLoadingState(s) }
                clearLoadingState()
            }.onFailure { error ->
                applyState { it.copy(tipPayStatus = Fail(error, errorParser.parse(error))) }
            }
    }

    private val balanceCollector = object : FlowCollector<Triple<RideAndPaymentSetting, PurchaseMethod?, Int>> {
        override suspend fun emit(value: Triple<RideAndPaymentSetting, PurchaseMethod?, Int>) {
            val ridePaymentWrapper = value.first
            val purchaseMethod = value.second
            val topUpValue = value.third
            // Missing wallet info counts as not registered.
            applyState { it.copy(bralaVexRegistered = ridePaymentWrapper.paymentSetting.bralaVexInfo?.isRegistered ?: false) }
            val paymentStatus = balanceSufficiency.getPaymentStatus(ridePaymentWrapper, purchaseMethod, topUpValue)

            applyState {
                val paymentData = currentState.paymentData.data
                // A method only counts as changed when one is chosen and differs from the ride's current one
                val isMethodChanged = purchaseMethod != null && purchaseMethod != paymentData?.ridePurchaseMethod
                // An insufficient balance supplies its own tip as the selected tip; any other
                // status keeps the tip already chosen.
                val autoSelectedTip = (paymentStatus as? PaymentCheck.InSufficient)?.tip
                    ?: currentState.selectedTipValue
                it.copy(paymentStatus = paymentStatus to isMethodChanged, selectedTopUpValue = topUpValue, selectedTipValue = autoSelectedTip)
            }
        }
    }

    private val educationHintCollector = object : FlowCollector<Hint.FeatureEducationHint> {
        override suspend fun emit(value: Hint.FeatureEducationHint) {
            applyState {
                it.copy(
                    education = value,
                    onBoardingShown = true
                )
            }
            // The hint is marked as seen only after it has been put into state as shown.
            markAsSeen(value.key)
        }

    }
}
