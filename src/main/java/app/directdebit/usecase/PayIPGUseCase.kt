/*
 * Starts a gateway payment for the given amount and returns the transaction's full URL wrapped in
 * a NavigateToUrl effect.
 */
package app.directdebit.usecase

import app.credit3.DirectDebitEffect
import passenger.api.PaymentGatewayApi
import taxi.tap30.passenger.domain.entity.PaymentInfo

internal class PayIPGUseCase(private val paymentRepository: PaymentGatewayApi) {
    suspend fun execute(amount: Int): DirectDebitEffect.NavigateToUrl {
        // Any failure from initPayment propagates to the caller, and then no effect is returned.
        val paymentTransaction = paymentRepository.initPayment(paymentInfo = PaymentInfo(amount))
        return DirectDebitEffect.NavigateToUrl(paymentTransaction.fullUrl())
    }
}
