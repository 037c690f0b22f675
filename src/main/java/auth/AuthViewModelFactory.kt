/*
 * Supplies AuthViewModel to the lifecycle ViewModelProvider, passing its six dependencies through
 * in constructor order.
 */
package auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.errors2.DefaultErrorParser
import app.passenger.ride.UserRepository
import app.registration.CompleteRegistrationUseCase
import app.registration.LoginUseCase
import app.registration.SetOtpOptionsUseCase
import app.signup.SignUpUseCase

class AuthViewModelFactory(
    private val loginRegisterUseCase: LoginUseCase,
    private val signUp: SignUpUseCase,
    private val userRepository: UserRepository,
    private val setOTPOptionsUseCase: SetOtpOptionsUseCase,
    private val errorParser: DefaultErrorParser,
    private val appOpenEventLoggerUseCase: CompleteRegistrationUseCase
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so this always builds an AuthViewModel, and the unchecked cast to T
     * holds only when AuthViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // appOpenEventLoggerUseCase fills the completeRegistrationEventLoggerUseCase parameter.
        return AuthViewModel(
            loginRegisterUseCase,
            signUp, userRepository, setOTPOptionsUseCase, errorParser,
            appOpenEventLoggerUseCase
        ) as T
    }
}
