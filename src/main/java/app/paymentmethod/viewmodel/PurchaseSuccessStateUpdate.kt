/*
 * Builds a state reducer for a successful purchase, recording the chosen purchase method as the
 * change-payment status.
 */
package app.paymentmethod.viewmodel

import app.state.Success
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class PurchaseSuccessStateUpdate(
    private val method: PurchaseMethod,
    private val transaction: PaymentTransaction?,
) : (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
    override fun invoke(state: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
        // The transaction is stored as transactionUrl; a null transaction overwrites any earlier
        // value with null.
        return state.copy(
            changePaymentStatus = Success(method),
            transactionUrl = transaction
        )
    }
}
