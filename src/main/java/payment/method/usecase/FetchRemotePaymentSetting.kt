/*
 * Loads the payment setting from the payment API, passing the direct-debit value from the app
 * config's first emission, and stores the result in PaymentManager.
 */
package payment.method.usecase

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.first
import passenger.api.PaymentApi
import payment.PaymentManager

class FetchRemotePaymentSetting(
    private val creditDataStore: PaymentManager,
    private val creditRepository: PaymentApi,
    private val appConfigDataStore: AppConfigRepository,
) {
    suspend fun execute() {
        val directDebitAmount = appConfigDataStore.appConfigFlow()
            .first()
            .directDebit
        creditDataStore.setPaymentInfo(creditRepository.getPaymentSetting(directDebitAmount))
    }
}
