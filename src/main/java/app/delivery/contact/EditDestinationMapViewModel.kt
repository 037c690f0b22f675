/*
 * Loads the current app service type once per call and keeps it in a one-field state, which stays
 * null until a load finishes.
 */
package app.delivery.contact

import app.executor.AppServiceExecutor
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.AppServiceType

class EditDestinationMapViewModel(
    private val getCurrentServiceUseCase: AppServiceExecutor,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<EditDestinationMapViewModel.State>(State(), coroutineDispatcherProvider) {

    fun loadServiceType() {
        launch {
            // Reads the current service once and stores it in the state
            val value = getCurrentServiceUseCase.execute().value
            applyState {
                copy(appServiceType = value)
            }
        }
    }

    /**
     * A refresh just repeats loadServiceType and launches another coroutine; each read that
     * finishes replaces the previous value.
     */
    fun updateServiceType() {
        loadServiceType()
    }

    data class State(val appServiceType: AppServiceType? = null)
}
