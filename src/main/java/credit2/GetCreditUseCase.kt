/*
 * Fetches the current credit straight from the credit repository.
 */
package credit2

import app.credit4.CreditRepository

class GetCreditUseCase constructor(
    private val creditRepository: CreditRepository
) {
    suspend operator fun invoke() = creditRepository.getCredit()
}
