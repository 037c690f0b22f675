/*
 * Returns the gateway's token as it is. A null result is handled differently by each caller: some
 * throw a Throwable, others fail through !!.
 */
package tara.wallet2

import passenger.api.PaymentGatewayApi

internal class GetTaraTokenUseCase(
    private val paymentRepository: PaymentGatewayApi
) {

    fun execute(): String? = paymentRepository.getToken()
}
