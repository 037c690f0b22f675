package credit

import app.credit4.CreditApi
import app.credit4.CreditRepository
import app.plate.model.ChargeCreditModel
import app.plate.model.CreditAndCurrency
import app.plate.model.IncreaseCredit
import app.plate.model.TimeEpoch
import app.plate.model.toChargeCreditDto
import app.plate.model.toCreditAndCurrency
import app.plate.model.toIncreaseCredit
import credit2.CreditHistory
import credit2.CreditHistoryItem

/**
 * Backs CreditRepository with the parcel service's CreditApi; failures reach the caller.
 */
class RemoteCreditRepository(private val creditApi: CreditApi) : CreditRepository {
    override suspend fun chargeCredit(chargeCreditModel: ChargeCreditModel): IncreaseCredit =
        creditApi.chargeCredit(chargeCreditModel.toChargeCreditDto()).data.toIncreaseCredit()

    override suspend fun getCredit(): CreditAndCurrency = creditApi.getCredit().data.toCreditAndCurrency()

    override suspend fun getTransactions(offset: Int, limit: Int): CreditHistory =
        CreditHistory(
            creditApi.getCreditHistory(limit = limit, offset = offset).data.creditHistories.map {
                CreditHistoryItem(it.amount, it.text, it.currency, it.color, TimeEpoch(it.date))
            }
        )
}
