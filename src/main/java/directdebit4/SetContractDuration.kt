/*
 * Data transform that stores the chosen contract duration in selectedContractDuration; it is
 * applied through RegistrationDataUpdate.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.datastore.ContractDuration

class SetContractDuration(private val duration: ContractDuration) :
    (RegistrationData) -> RegistrationData {
    override fun invoke(
        data: RegistrationData,
    ) : RegistrationData {
        return data.copy(
            selectedContractDuration = duration
        )
    }
}
