/*
 * Drives the login screen where the user enters a confirmation code, holding one immutable State
 * that each applyState call replaces with a copy. The caller first supplies the phone number and
 * waiting time. signIn or resendVerificationCode then requests a code, restarts the countdown and
 * refreshes the offered OTP options. sendConfirmationCode submits the code and, on success,
 * records tracking and analytics and fetches payment settings. Both network calls run on the IO
 * dispatcher and are skipped while their own resource is Loading.
 */
package auth

import analytics2.log
import analytics3.loginAnalyticsEvent
import app.appcontext.AppContextHolder
import app.confirmation.ConfirmUserUseCase
import app.data.util.error
import app.flow.CoroutineDispatcherProvider
import app.registration.ConfirmCodeTracker
import app.registration.GetOtpOptionsUseCase
import app.registration.LoginUseCase
import app.state.AbsentState
import app.state.DataHolder
import app.state.Loading
import app.state.Fail
import app.state.None
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.state.ValueState
import phone.PhoneNumber
import app.fenbenix.InitialStateViewModel
import app.util2.toEnglishDigits
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.DeviceInfoStore
import payment2.Action
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.UserTacInfo

/**
 * The offered OTP options are read once, when the view model is built, to form the initial state.
 */
public class ConfirmationViewModel(
  private val loginRegisterUseCase: LoginUseCase,
  private val deviceInfoRepository: DeviceInfoStore,
  private val androidRepository: AppContextHolder,
  private val confirmUser: ConfirmUserUseCase,
  private val confirmCodeEventLoggerUseCase: ConfirmCodeTracker,
  private val fetchPaymentSettingUseCase: Action,
  getOTPOptionsUseCase: GetOtpOptionsUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<ConfirmationViewModel.State>(
  ConfirmationViewModel.State(
    oTPOptions = getOTPOptionsUseCase.execute().value
  ),
  coroutineDispatcherProvider
) {
  /**
   * Holds the current countdown so that startTimer can cancel it before starting a new one.
   */
  private var timerJob: Job? = null

  fun applyConfirmationData(phoneNumber: PhoneNumber, confirmationWaitingTime: Int) {
    applyState { it.copy(waitingTime = confirmationWaitingTime, phoneNumber = phoneNumber) }
  }

  /**
   * Returns the code result, resend result and timer to their starting values, so results for the
   * previous number are not shown.
   */
  fun clearConfirmation() {
    applyState { it.copy(confirmationCodeState = IdleState) }
    applyState { it.copy(resendState = IdleState) }
    applyState { it.copy(timerCounterState = AbsentState) }
    // The next number's code is sent by SMS, as the page then says.
    applyState { it.copy(lastSelectedOTPMethod = OTPOption.SMS) }
  }

  fun signIn(oTPOption: OTPOption) {
    // A tap while a request is running is ignored, so only one code request is in flight.
    if (currentState.resendState is Loading) {
      return
    }

    applyState { it.copy(resendState = Loading) }

    // On success the server's countDown restarts the timer and replaces waitingTime and the
    // options; on failure resendState holds the error and its message.
    launch {
      withContext(ioDispatcher()) {
        runCatching {
          // If no phone number was applied, the force unwrap throws inside runCatching and ends as
          // Fail.
          loginRegisterUseCase.execute(currentState.phoneNumber!!, otpOption = oTPOption)
        }
      }.fold(
        onSuccess = { response ->
          startTimer((response.countDown))
          applyState { it.copy(resendState = Success(Unit)) }
          applyState { it.copy(waitingTime = response.countDown, oTPOptions = response.otpOption) }
        },
        onFailure = {
          applyState { prevState -> prevState.copy(resendState = Fail(it, it.error()?.message)) }
          it.printStackTrace()
        }
      )
    }
  }

  /**
   * The chosen method is stored first, so it is kept even if signIn then skips the request.
   */
  fun resendVerificationCode(oTPOption: OTPOption) {
    applyState { it.copy(lastSelectedOTPMethod = oTPOption) }
    signIn(oTPOption)
  }


  /**
   * Returns the Job so callers can wait on it. The tracker, analytics and payment settings calls
   * all happen before Success is published.
   */
  fun sendConfirmationCode(confirmationCode: String): Job =
    launch {
      if (currentState.confirmationCodeState is Loading) {
        return@launch
      }

      applyState { it.copy(confirmationCodeState = Loading) }

      withContext(ioDispatcher()) {
        runCatching {
          // Digits are normalised with toEnglishDigits. Device info and the package name are sent
          // with the code.
          confirmUser.coroutine(
            ConfirmUserUseCase.Params(
              phoneNumber = currentState.phoneNumber!!,
              confirmationCode = confirmationCode.toEnglishDigits(),
              tokens = deviceInfoRepository.deviceInfo,
              uid = androidRepository.packageName)
          )
        }
      }.fold(onSuccess = {
        confirmCodeEventLoggerUseCase.execute(it.user.id, it.user.registered)
        log(loginAnalyticsEvent(it.user.id))
        fetchPaymentSettingUseCase.execute()

        applyState { prevState -> prevState.copy(confirmationCodeState = Success(it)) }
      }, onFailure = {
        applyState { prevState ->
          prevState.copy(confirmationCodeState = Fail(it, it.error()?.message))
        }
      }
      )
    }

  fun startTimer(confirmationWaitingTime: Int) {
    timerJob?.cancel()
    timerJob = launch {
      // waiting time is in milliseconds; count down once per second
      for (second in (confirmationWaitingTime / 1000) downTo 0) {
        applyState { it.copy(timerCounterState = ValueState(second)) }
        withContext(ioDispatcher()) {
          delay(1000)
        }
      }
      // None marks a finished countdown. clearConfirmation uses AbsentState instead.
      applyState { it.copy(timerCounterState = None) }
    }
  }

  /**
   * oTPOptions has no default, so every State must be built with the options.
   */
  data class State(
    val resendState: Resource<Unit> = IdleState,
    val confirmationCodeState: Resource<UserTacInfo> = IdleState,
    val waitingTime: Int? = null,
    val timerCounterState: DataHolder<Int> = AbsentState,
    val confirmCode: String? = null,
    val phoneNumber: PhoneNumber? = null,
    val lastSelectedOTPMethod: OTPOption = OTPOption.SMS,
    val oTPOptions: List<OTPOption>
  )
}
