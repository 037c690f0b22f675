/*
 * Forwards the payment amount to the repository's pay call, returning nothing.
 */
package app.directdebit.usecase

import repository.DirectDebitRepository

internal class PayUseCase(private val directDebitRepository: DirectDebitRepository) {
    suspend fun execute(amount: Int) {
        directDebitRepository.pay(amount)
    }
}
