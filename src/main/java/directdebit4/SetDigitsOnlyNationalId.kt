package directdebit4

import app.animation.digitsOnly
import directdebit4.DirectDebitRegistrationViewModel.RegistrationState

/**
 * Remove any extra chars from national id, leaving only digits
 */
class SetDigitsOnlyNationalId(private val nationalId: String?) : (RegistrationState) -> RegistrationState {
    override fun invoke(
        state: RegistrationState,
    ) : RegistrationState {
        // Keeps at most 10 digits; null input stores null. The error flag is cleared either way.
        return state.copy(
            ssn = nationalId?.digitsOnly()?.take(10),
            ssnError = false
        )
    }
}
