/*
 * Data transform that stores the chosen maximum daily transaction count; it is applied to the
 * state through RegistrationDataUpdate.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState.RegistrationData
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount

class SetMaxDailyTransactionCount(private val count: MaxDailyTransactionCount) :
    (RegistrationData) -> RegistrationData {
    override fun invoke(
        data: RegistrationData,
    ) : RegistrationData {
        return data.copy(
            selectedMaxDailyTransactionCount = count
        )
    }
}
