/*
 * Copies each emitted tipping info into the state: its suggested charges become the tip price list
 * and its tip amount the selected tip.
 */
package app.paymentmethod.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.TippingInfo

class TippingInfoCollector(private val viewModel: ChangePaymentViewModel) : FlowCollector<TippingInfo> {
    override suspend fun emit(value: TippingInfo) {
        viewModel.applyState {
            copy(
                tipPriceList = value.suggestedCharges,
                selectedTipValue = value.tip.amount?.toInt() ?: 0
            )
        }
    }
}
