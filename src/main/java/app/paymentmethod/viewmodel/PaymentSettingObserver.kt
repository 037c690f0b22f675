/*
 * Keeps the payment part of the view model state in step with the ride payment settings and the
 * top-up value.
 */
package app.paymentmethod.viewmodel

import app.state.Success
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class PaymentSettingObserver(private val viewModel: ChangePaymentViewModel) {
    suspend fun run() {
        // combine emits the latest pair whenever either flow emits, once both have emitted at
        // least once; each pair rebuilds the payment info.
        combine(
            viewModel.rideAndPaymentSetting.execute(),
            viewModel.topUpValue,
        ) { method, topUpValue -> method to topUpValue }.collect { (method, topUpValue) ->
            val paymentInfo = viewModel.paymentMethodsInfo.getPaymentInfo(
                rideAndPaymentSetting = method,
                indexing = topUpValue,
            )
            // Tip and top-up visibility is read from purchaseMethodFlow's current value at this
            // moment, so a change in that flow alone does not trigger a recompute here.
            viewModel.applyState {
                copy(
                    paymentData = Success(paymentInfo),
                    isBralaVexRegistered = method.paymentSetting.bralaVexIsActive,
                    tipTopUpVisibility = viewModel.tipAndTopUpVisibility
                        .execute(viewModel.purchaseMethodFlow.value)
                )
            }
        }
    }
}
