/*
 * Maps each non-null payment setting to a pair: first is BNPL eligibility, second is whether a
 * BNPL contract exists; null settings emit nothing.
 */
package app.payment4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.PaymentManager

class PaymentSettingInfoUseCase(
    private val creditDataStore: PaymentManager,
) {

    fun execute(): Flow<Pair<Boolean, Boolean>> = creditDataStore.getPaymentSettingFlow()
        .filterNotNull()
        .map {
            Pair(it.bnplInfo.isEligible, it.bnplInfo.contract != null)
        }
}
