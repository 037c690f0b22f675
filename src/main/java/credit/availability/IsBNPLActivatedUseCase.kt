/*
 * Exposes, as a StateFlow, whether the current payment settings hold a BNPL contract; null
 * settings or a missing contract yield false, and execute suspends until the first value.
 */
package credit.availability

import payment.PaymentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class IsBNPLActivatedUseCase(private val creditDataStore: PaymentManager) {

    suspend fun execute(coroutineScope: CoroutineScope): StateFlow<Boolean> {
        return creditDataStore.paymentSettingFlow.map {
            it?.bnplInfo?.contract != null
        }.stateIn(coroutineScope)
    }

}
