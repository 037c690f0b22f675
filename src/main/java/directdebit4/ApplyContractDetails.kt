/*
 * Copies a loaded contract's bank, duration, transaction limits and auto-charge threshold into the
 * registration data, as a function the view model applies to its current RegistrationData.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import app.profile.DirectDebitConfig
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class ApplyContractDetails(
    private val state: DirectDebitState,
    private val directDebitConfig: DirectDebitConfig
) : (RegistrationData) -> RegistrationData {
    override fun invoke(registrationState: RegistrationData): RegistrationData {
        // The cast throws ClassCastException unless the state is ContractLoaded;
        // ContractStateCollector builds this class only for that case.
        val contract = (state as DirectDebitState.ContractLoaded).contract
        return registrationState.copy(
            selectedBank = contract.bank,
            selectedContractDuration = contract.duration,
            selectedMaxDailyTransactionCount = contract.maxDailyTransactionCount,
            selectedMaxTransactionAmount = contract.maxTransactionAmount,
            selectedAutoChargeMaxThreshold = contract.autoCharge.upperBoundThreshold?.let {
                // A null upper bound leaves the threshold null, otherwise it is whatever
                // findAutoChargeAmount returns.
                directDebitConfig.findAutoChargeAmount(it)
            }
        )
    }
}
