package credit2

import app.credit4.CreditRepository

class GetCreditTransactionsUseCase constructor(
    private val creditRepository: CreditRepository
) {
    /**
     * Offset and limit go to the repository unchanged, with no range checks here.
     */
    suspend operator fun invoke(offset: Int, limit: Int) =
        creditRepository.getTransactions(offset, limit)

}
