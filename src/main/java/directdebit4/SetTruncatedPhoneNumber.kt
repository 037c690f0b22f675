/*
 * Stores a cleaned phone number and clears phoneNumberError, so any edit hides an earlier error.
 */
package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

class SetTruncatedPhoneNumber(private val phoneNumber: String?) : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        return state.copy(
            phoneNumber = phoneNumber?.filter { it.isDigit() || it == '+' }?.take(11),
            phoneNumberError = false
        )
    }
}
