/*
 * Data transform that sets isAutoChargeSelected to the given flag, for use inside
 * RegistrationDataUpdate.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData

class SetAutoChargeEnabled(private val enabled: Boolean) :
    (RegistrationData) -> RegistrationData {
    override fun invoke(
        data: RegistrationData,
    ) : RegistrationData {
        return data.copy(
            isAutoChargeSelected = enabled
        )
    }
}
