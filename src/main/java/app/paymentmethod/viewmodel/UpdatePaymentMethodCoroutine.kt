/*
 * Runs one payment-method change through the view model's use case and turns its result into a
 * state update. runCatching catches any throwable from execute, so a failure becomes a
 * PurchaseFailureStateUpdate instead of reaching the caller.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class UpdatePaymentMethodCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: ChangePaymentViewModel,
    private val method: PurchaseMethod
){
    suspend fun updatePaymentMethod() {
        runCatching {
            viewModel.updatePaymentMethodUseCase.execute(method, viewModel.getPassengerShareAmount())
        }.onSuccess {
            // The result's first component is the applied purchase method and its second is the
            // transaction. Both go into the success update.
            val purchaseMethod = it.first
            val paymentTransaction = it.second
            // The success replaces the loading status; the screen clears it once it has handled it.
            viewModel.applyState(PurchaseSuccessStateUpdate(purchaseMethod, paymentTransaction))
        }.onFailure {
            viewModel.applyState(PurchaseFailureStateUpdate(it, viewModel))
        }
    }
}
