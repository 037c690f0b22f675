/*
 * Fetches one page of the user's credit history from the payment API, always asking for a fixed
 * page size of ten.
 */
package credit.history

import passenger.api.PaymentApi
import taxi.tap30.passenger.domain.entity.CreditHistory

class CreditHistoryUseCase(private val creditRepository: PaymentApi) {

    private val pageSize = 10

    suspend fun execute(
        pageKey: Int,
        cursor: String? = null
    ): List<CreditHistory> {
        return this.creditRepository.paginateCreditHistory(pageSize, pageKey, cursor)
    }

}
