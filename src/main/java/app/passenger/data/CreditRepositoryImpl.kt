/*
 * Adapts CreditApi to the PaymentApi interface. Each suspend method makes one remote call, unwraps
 * the response's data field and maps the transfer objects into domain types.
 */
package app.passenger.data

import app.driver.toCreditHistory
import app.driver.toPaymentSetting
import app.profile.DirectDebitConfig
import passenger.api.PaymentApi
import taxi.tap30.api.CreditApi
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.PaymentSetting

class CreditRepositoryImpl(val api: CreditApi) : PaymentApi {
    override suspend fun getPaymentSetting(
        directDebitConfig: DirectDebitConfig
    ): PaymentSetting {
        return api.getUserPaymentSetting().data.paymentSettingDto.toPaymentSetting(directDebitConfig)
    }

    override suspend fun paginateCreditHistory(page: Int, limit: Int, cursor: String?): List<CreditHistory> {
        // Page, limit and cursor are passed through unchanged, and map keeps the server's order,
        // giving one CreditHistory per returned entry.
        return api.getUserCreditHistory(page, limit, cursor).data.creditHistories.map { creditHistory ->
            creditHistory.toCreditHistory()
        }
    }

}
