package credit2

import app.credit4.CreditRepository

class GetCreditTransactionsUseCase constructor(
    private val creditRepository: CreditRepository
) {
    /**
     * Pages count from 1; the repository takes the offset of the page's first item.
     */
    suspend operator fun invoke(page: Int, limit: Int) =
        creditRepository.getTransactions((page - 1) * limit, limit)

}
