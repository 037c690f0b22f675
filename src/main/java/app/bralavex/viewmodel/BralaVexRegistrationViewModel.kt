/*
 * Backs a registration screen with a single State that holds a phone number and the registration
 * progress. On creation it fills the phone number from the user profile. A register tap runs the
 * registration use case on the IO dispatcher, then the fetchPaymentSetting action, and moves
 * registerState from Loading to Success or Fail. clearedState puts registerState back to Idle
 * after the screen has handled a result.
 */
package app.bralavex.viewmodel

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.GetUserProfileUseCase
import payment2.Action
import tara.wallet2.RegisterBralaVexUseCase

class BralaVexRegistrationViewModel(
    private val registerBralaVex: RegisterBralaVexUseCase,
    private val getUserProfile: GetUserProfileUseCase,
    private val fetchPaymentSetting: Action,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<BralaVexRegistrationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        prefillPhoneNumber()
    }

    fun clearedState() {
        applyState {
            copy(registerState = IdleState)
        }
    }

    private fun prefillPhoneNumber() {
        // A null profile phone number becomes an empty string, matching State's default.
        applyState { copy(phoneNumber = getUserProfile.invoke().phoneNumber ?: "") }
    }

    fun registerClicked() {
        // Loading marks a request in flight, so repeated taps are ignored until it ends in
        // Success or Fail.
        if (currentState.registerState !is Loading) {
            launch {
                applyState { copy(registerState = Loading) }
                withContext(ioDispatcher()) {
                    runCatching { registerBralaVex.execute() }
                        .onSuccess {
                            // A failure here is caught and discarded, so registration still ends
                            // in Success.
                            runCatching { fetchPaymentSetting.execute() }
                            applyState { copy(registerState = Success(Unit)) }
                        }.onFailure { throwable ->
                            applyState {
                                // Fail keeps both the raw throwable and the error parser's result
                                // for display.
                                copy(
                                    registerState = Fail(
                                        throwable,
                                        errorParser.parse(throwable)
                                    )
                                )
                            }
                        }
                }
            }

        }
    }

    fun getTACLink() = "https://terms.example/wallet"


    /**
     * Default values form the initial state given to the base class.
     */
    data class State(
        val phoneNumber: String = "",
        val registerState: Resource<Unit> = IdleState,
    )

}
