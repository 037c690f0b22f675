/*
 * Drives phone sign-in and profile sign-up, publishing each attempt as a loading, success or error
 * state on observable events. signIn cancels any earlier sign-in, requests an SMS code, stores the
 * returned OTP option and reports the phone number with its countdown. signUp builds a profile and
 * referrer from form input and submits them, and on success logs registration events. Both run
 * their use case under the IO dispatcher and set state only after withContext returns.
 */
package auth

import analytics2.log
import analytics3.Referrer
import analytics3.registerAnalyticsEvent
import app.data.util.error
import app.errors2.DefaultErrorParser
import app.passenger.ride.UserRepository
import phone.PhoneNumber
import app.registration.CompleteRegistrationUseCase
import app.registration.LoginUseCase
import app.registration.SetOtpOptionsUseCase
import app.signup.SignUpUseCase
import app.state.AbsentState
import app.state.DataHolder
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.ResultSuccess
import app.fenbenix.DefaultStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile

class AuthViewModel(
    private val loginRegisterUseCase: LoginUseCase,
    private val signUp: SignUpUseCase,
    private val userRepository: UserRepository,
    private val setOTPOptionsUseCase: SetOtpOptionsUseCase,
    private val errorParser: DefaultErrorParser,
    private val completeRegistrationEventLoggerUseCase : CompleteRegistrationUseCase
) : DefaultStateViewModel() {

    /**
     * Keeps only the latest sign-in so a repeated call cancels the earlier request; sign-up jobs
     * are returned to the caller instead.
     */
    private var signInJob: Job? = null

    /**
     * Pairs the phone number with the countdown; loading and error states always use 0 as the
     * countdown.
     */
    val signInPhoneNumber =
        SingleLiveEvent<ResultState<Pair<PhoneNumber, Int>, Unit>>().apply { value = null }

    val register =
        SingleLiveEvent<ResultState<Pair<Profile, Referrer>, Unit>>().apply { value = null }


    /**
     * Set back to AbsentState at the start of every sign-in.
     */
    val timerCounterLiveEvent: SingleLiveEvent<DataHolder<Int>> =
        SingleLiveEvent<DataHolder<Int>>().apply { value = AbsentState }

    fun signIn(phoneNumber: PhoneNumber) {
        signInJob?.cancel()
        signInJob = launch {
            signInPhoneNumber.value = LoadingState(Pair(phoneNumber, 0))
            timerCounterLiveEvent.value = AbsentState
            withContext(ioDispatcher()) {
                // Wrapping the call in runCatching turns a thrown exception into a failed Result,
                // so the chain below picks the branch.
                runCatching {
                    loginRegisterUseCase.execute(phoneNumber, OTPOption.SMS)
                }
            }.map {
                // Runs only when login succeeded and stores the OTP option before publishing, so a
                // countdown of 120 becomes ResultSuccess((phoneNumber, 120), Unit).
                setOTPOptionsUseCase.execute(it.otpOption)
                signInPhoneNumber.value =
                    ResultSuccess(Pair(phoneNumber, it.countDown), Unit)
            }
                .onFailure {
                    it.printStackTrace()
                    // The message comes from it.error() and is null when that yields nothing.
                    signInPhoneNumber.value =
                        ErrorState(Pair(phoneNumber, 0), it, it.error()?.message)
                }
        }
    }

    fun signUp(
        firstName: String,
        lastName: String,
        invitationCode: String,
        email: String
    ) : Job {
        return launch {

            val profile = Profile(
                lastName = lastName,
                firstName = firstName,
                email = email,
                emailVerified = null,
                hearingImpaired = false,
                inWheelchair = false
            )
            val referrer= Referrer(invitationCode)
            // Loading is published before the request so observers see progress for this exact
            // profile and referrer.
            register.value = LoadingState(Pair(profile, referrer))
            withContext(ioDispatcher()) {
                runCatching {
                    signUp.coroutine(Pair(profile,referrer))
                }
            }.onSuccess {
                // Logging happens only after a successful sign-up and reads the id of the user
                // saved in the repository.
                completeRegistrationEventLoggerUseCase.execute(firstName, lastName)
                log(registerAnalyticsEvent(userRepository.loadSavedUser().id))
                register.value = ResultSuccess(Pair(profile, referrer), Unit)
            }.onFailure {
                // Unlike sign-in, the error message here comes from the injected error parser.
                register.value =
                    ErrorState(Pair(profile, referrer), it, errorParser.parse(it))
                it.printStackTrace()
            }

        }
    }
}
