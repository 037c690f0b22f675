/*
 * Passes token invalidation directly to the payment gateway API, with no checks and no result.
 */
package tara.wallet2

import passenger.api.PaymentGatewayApi

internal class InvalidateTaraTokenUseCase(
    private val paymentRepository: PaymentGatewayApi
) {

    fun execute() {
        paymentRepository.invalidateToken()
    }
}
