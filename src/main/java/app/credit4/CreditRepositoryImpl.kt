/*
 * Adapts CreditApi responses into the app's credit model types. Each method awaits one API call
 * and maps the response's data payload. chargeCredit converts the model to a DTO before the call
 * and maps the reply to IncreaseCredit. getTransactions builds a CreditHistoryItem for each
 * returned entry, wrapping its raw date in TimeEpoch. The only state held is the API reference.
 */
package app.credit4

import app.plate.model.ChargeCreditModel
import app.plate.model.CreditAndCurrency
import app.plate.model.IncreaseCredit
import app.plate.model.TimeEpoch
import app.plate.model.toChargeCreditDto
import app.plate.model.toCreditAndCurrency
import app.plate.model.toIncreaseCredit
import credit2.CreditHistory
import credit2.CreditHistoryItem

class CreditRepositoryImpl(
    private val creditAPI: CreditApi
): CreditRepository {


    override suspend fun chargeCredit(
        chargeCreditModel: ChargeCreditModel
    ): IncreaseCredit {
        val increaseCredit = creditAPI.chargeCredit(
            chargeCreditModel.toChargeCreditDto()
        ).data.toIncreaseCredit()
        return increaseCredit
    }


    override suspend fun getCredit(): CreditAndCurrency {
        return creditAPI.getCredit().data.toCreditAndCurrency()
    }

    override suspend fun getTransactions(offset: Int, limit: Int): CreditHistory {
        // Arguments go to the API as limit, then offset, the reverse of this method's parameter
        // order, so keep that mapping if either signature changes; an empty list yields an empty
        // CreditHistory.
        val creditHistories = creditAPI.getCreditHistory(limit, offset).data.creditHistories.map {
            CreditHistoryItem(
                date = TimeEpoch(it.date),
                color = it.color,
                text = it.text,
                amount = it.amount,
                currency = it.currency
            )
        }
        return CreditHistory(creditHistories)
    }


}
