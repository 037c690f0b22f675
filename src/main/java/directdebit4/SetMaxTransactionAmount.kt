package directdebit4

import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * Reducer that replaces only the selected max transaction amount, keeping other selections.
 */
class SetMaxTransactionAmount(private val amount: MaxTransactionAmount) : (RegistrationState) -> RegistrationState {
    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(selectedMaxTransactionAmount = amount)
    }
}
