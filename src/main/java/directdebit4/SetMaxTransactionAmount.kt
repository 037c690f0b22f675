/*
 * Replaces only the selected max transaction amount in the registration data with the amount given
 * at construction, keeping every other selection.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.datastore.MaxTransactionAmount

class SetMaxTransactionAmount(private val amount: MaxTransactionAmount) : (RegistrationData) -> RegistrationData {
    override fun invoke(registrationState: RegistrationData): RegistrationData {
        return registrationState.copy(selectedMaxTransactionAmount = amount)
    }
}
