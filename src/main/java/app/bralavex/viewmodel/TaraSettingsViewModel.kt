/*
 * Runs one deactivation request and tracks it in State. Calling attemptingToDeactivateTara sets
 * Loading, runs the use case on the IO dispatcher, then replaces Loading with Success(Unit) or
 * with a Fail. clearState puts the state back to IdleState so the next result can be told apart.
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
import tara.wallet2.DeactivateTaraIpgUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaraSettingsViewModel(
    private val deactivateTaraIpgUseCase: DeactivateTaraIpgUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : InitialStateViewModel<TaraSettingsViewModel.State>(TaraSettingsViewModel.State(), coroutineDispatcherProvider) {
    /**
     * Nothing blocks repeated calls: each call launches its own request, and whichever finishes
     * last decides the final state.
     */
    fun attemptingToDeactivateTara() {
        // Loading marks the request as in flight until a Success or Fail replaces it.
        applyState { copy(deactivationState = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching { deactivateTaraIpgUseCase.execute() }
                    .onSuccess {
                        applyState { copy(deactivationState = Success(Unit)) }
                    }
                    .onFailure { throwable ->
                        applyState {
                            // Fail keeps both the raw throwable and the parsed error.
                            copy(deactivationState = Fail(throwable, errorParser.parse(throwable)))
                        }
                    }
            }
        }
    }


    fun clearState() {
        applyState { copy(deactivationState = IdleState) }
    }


    /**
     * The getter returns the same fixed string on every read, and it is not part of State.
     */
    val TACLink: String
        get() = "https://terms.example/wallet"

    data class State(
        val deactivationState: Resource<Unit> = IdleState
    )
}
