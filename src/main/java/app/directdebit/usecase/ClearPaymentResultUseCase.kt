/*
 * Resets the repository's stored payment result by writing null into it.
 */
package app.directdebit.usecase

import repository.DirectDebitRepository

internal class ClearPaymentResultUseCase(private val directDebitRepository: DirectDebitRepository) {
    fun execute() = directDebitRepository.updatePaymentResult(null)
}
