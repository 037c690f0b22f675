package directdebit4

import app.animation.digitsOnly
import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

/**
 * Remove any extra chars from national id, leaving only digits
 */
class SetDigitsOnlyNationalId(private val nationalId: String?) : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        // Keeps at most 10 digits; null input stores null. The error flag is cleared either way.
        return state.copy(
            digitsOnlyNationalId = nationalId?.digitsOnly()?.take(10),
            nationalIdError = false
        )
    }
}
