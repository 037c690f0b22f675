package directdebit4

import directdebit4.DirectDebitRegistrationViewModel.ViewModelState

class SetTruncatedPhoneNumber(private val phoneNumber: String?) : (ViewModelState) -> ViewModelState {
    override fun invoke(
        state: ViewModelState,
    ) : ViewModelState {
        return state.copy(
            truncatedPhoneNumber = phoneNumber?.takeWhile { it.isDigit() || it == '+' }?.take(11)?.let { phone ->
                app.core.PhoneNumber(phone)
            },
            phoneNumberError = false
        )
    }
}
