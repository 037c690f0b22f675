/*
 * Returns the repository's payment results source unchanged, with no filtering or mapping.
 */
package app.directdebit.usecase

import repository.DirectDebitRepository

internal class GetPaymentResultsUseCase(private val directDebitRepository: DirectDebitRepository) {
    fun execute() = directDebitRepository.paymentResults()
}
