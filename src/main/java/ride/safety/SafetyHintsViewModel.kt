/*
 * Turns app config updates into the safety hints state. Once onCreate runs, it collects the config
 * flow and, for each emitted config, replaces safetyHints with a Success holding that config's
 * tips. Until the first emission, the state stays IdleState.
 */
package ride.safety

import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SafetyHintsViewModel(
    private val appConfigDataStore: AppConfigRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    InitialStateViewModel<SafetyHintsViewModel.State>(State(), coroutineDispatcherProvider) {

    override fun onCreate() {
        super.onCreate()
        observeAppConfigDataStore()
    }

    fun observeAppConfigDataStore() {
        launch {
            // Collection keeps going while the flow emits, so each later config replaces the tips
            // set earlier.
            appConfigDataStore.appConfigFlow().collect {
                applyState { state ->
                    state.copy(safetyHints = Success(it.safetyConfig.tips))
                }
            }
        }
    }

    data class State(val safetyHints: Resource<List<String>> = IdleState)
}
