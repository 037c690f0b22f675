/*
 * Reducer built from the view model's current state, with credit replaced by the setting's Tapsi
 * credit info wrapped in Success.
 */
package app.credit3

import app.credit3.DebitCreditViewModel.State
import app.state.Success
import taxi.tap30.passenger.domain.entity.PaymentSetting

internal class SetTapsiCreditReducer(private val viewModel: DebitCreditViewModel, private val setting: PaymentSetting) : (State) -> State {
    override fun invoke(state: State): State {
        return viewModel.currentState.copy(credit = Success(setting.tapsiCreditInfo))
    }
}
