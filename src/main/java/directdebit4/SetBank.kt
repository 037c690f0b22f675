/*
 * Data transform that stores the chosen bank in selectedBank; it is applied to the state through
 * RegistrationDataUpdate.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.datastore.Bank

class SetBank(private val bank: Bank) : (RegistrationData) -> RegistrationData {
    override fun invoke(
        data: RegistrationData,
    ) : RegistrationData {
        return data.copy(
            selectedBank = bank
        )
    }
}
