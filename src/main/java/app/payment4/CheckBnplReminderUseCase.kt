/*
 * Emits, for each non-null payment setting, whether its BNPL contract has a recharge reminder; a
 * missing contract or recharge gives false.
 */
package app.payment4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.PaymentManager

class CheckBnplReminderUseCase(
    private val creditDataStore: PaymentManager,
) {

    fun execute(): Flow<Boolean> = creditDataStore.getPaymentSettingFlow()
        .filterNotNull()
        .map {
            it.bnplInfo.contract?.recharge?.reminder != null
        }
}
