/*
 * Registers the national code for BNPL, then refetches payment settings before returning the
 * registration result.
 */
package bnpl

import payment2.Action
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import wallet.BnplRepository

class RegisterBnplUseCase(
    private val bnplRepository: BnplRepository,
    private val fetchPaymentSettingUseCase: Action
) {
    suspend fun execute(nationalCode: String): BNPLUserSetting {
        val result = bnplRepository.register(nationalCode)
        // Runs only if registration did not throw.
        fetchPaymentSettingUseCase.execute()
        return result
    }
}
