/*
 * Streams the suggested credit top-up amounts from the latest payment settings.
 */
package payment.method.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import payment.PaymentManager

class GetTopUpInfo(private val creditDataStore: PaymentManager) {
    fun execute(): Flow<List<Int>?> {
        // Missing settings or credit info give null, and distinctUntilChanged drops a repeat of an
        // equal list.
        return creditDataStore.paymentSettingFlow.map { it?.tapsiCreditInfo?.suggestedList }.distinctUntilChanged()
    }
}
