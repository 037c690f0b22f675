package app.credit4

import app.plate.model.ChargeCreditModel
import app.plate.model.CreditAndCurrency
import app.plate.model.IncreaseCredit
import credit2.CreditHistory

/**
 * The sender's credit in the parcel app: balance, charging it and its history.
 */
interface CreditRepository {
    suspend fun chargeCredit(chargeCreditModel: ChargeCreditModel): IncreaseCredit

    suspend fun getCredit(): CreditAndCurrency

    suspend fun getTransactions(offset: Int, limit: Int): CreditHistory
}
