/*
 * Data transform that copies in the chosen auto-charge maximum threshold; it is applied to the
 * state through RegistrationDataUpdate.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold

class SetAutoChargeMaxThreshold(private val threshold: AutoChargeMaxThreshold) :
    (RegistrationData) -> RegistrationData {
    override fun invoke(
        data: RegistrationData,
    ) : RegistrationData {
        return data.copy(
            selectedAutoChargeMaxThreshold = threshold
        )
    }
}
