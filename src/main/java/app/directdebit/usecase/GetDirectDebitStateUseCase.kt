/*
 * Passes through the repository's direct-debit state source without transforming it.
 */
package app.directdebit.usecase

import repository.DirectDebitRepository

internal class GetDirectDebitStateUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    fun execute() = directDebitRepository.state()
}
