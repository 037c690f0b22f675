/*
 * For each emitted payment setting, puts its credit info into state, then calls
 * fillRemainingAmount once that credit is stored.
 */
package app.credit3

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.PaymentSetting

class PaymentSettingCollector(private val viewModel: DebitCreditViewModel) : FlowCollector<PaymentSetting> {
    override suspend fun emit(value: PaymentSetting) {
        viewModel.applyState(SetTapsiCreditReducer(viewModel, value))
        viewModel.fillRemainingAmount()
    }
}
