/*
 * Exposes the BNPL part of each payment setting as a flow.
 */
package bnpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.PaymentManager
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

class GetBnplInfoUseCase(private val creditDataStore: PaymentManager) {
    fun execute(): Flow<BNPLUserSetting?> {
        // Null settings are skipped, so nothing is emitted until a setting exists.
        return creditDataStore.paymentSettingFlow.filterNotNull().map {
            it.bnplInfo
        }
    }
}
