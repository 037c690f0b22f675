/*
 * Deactivates through the repository first, then runs the injected payment-setting action; both
 * calls suspend and run in that order.
 */
package tara.wallet2

import payment2.Action

class DeactivateTaraIpgUseCase(
    private val bralaVexRepository: RideRepository,
    private val fetchPaymentSetting: Action
) {

    suspend fun execute() {
        bralaVexRepository.deactivate()
        fetchPaymentSetting.execute()
    }
}
