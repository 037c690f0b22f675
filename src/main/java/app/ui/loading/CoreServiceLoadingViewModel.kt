/*
 * Reports whether a current core service is available, as a Resource in State for the loading
 * screen. At creation it collects the provider's state flow: a non-null value cancels any pending
 * timeout and sets Success(null), while null starts a timer that shows Loading and turns into Fail
 * after 2800 ms. Retry re-runs the init use case and restarts that timer.
 */
package app.ui.loading

import app.superapp.CoreServicesInitUseCase
import coreservice.CurrentCoreServiceProvider
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.CoreServiceInit

class CoreServiceLoadingViewModel(
    private val getCurrentCoreService: CurrentCoreServiceProvider,
    private val fetchCoreServicesInitUseCase: CoreServicesInitUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<CoreServiceLoadingViewModel.State>(
    initialState = CoreServiceLoadingViewModel.State(),
    dispatcherProvider
) {

    /**
     * Only the latest timeout runs here; it is launched apart from the collector, so collectLatest
     * does not stop it and it must be cancelled explicitly when a service arrives.
     */
    private var job: Job? = null

    data class State(
        var coreServiceState: Resource<CoreServiceInit?> = Loading
    )

    init {
        observeCoreServiceState()
    }

    fun observeCoreServiceState() {
        launch {
            withContext(ioDispatcher()) {
                getCurrentCoreService.getStateFlow().collectLatest {
                    if (it != null) {
                        job?.cancel()
                        applyState {
                            copy(coreServiceState = Success(null))
                        }
                    } else {
                        handleLoading()
                    }
                }
            }
        }
    }

    // Shows loading, then reports failure if no core service arrives in time.
    fun handleLoading() {
        // Cancelling first keeps repeated null emissions or retries from leaving an older timer
        // that would later flip the state to Fail.
        job?.cancel()
        job = launch {
            withContext(ioDispatcher()) {
                applyState {
                    copy(coreServiceState = Loading)
                }
                delay(2800)
                applyState {
                    copy(coreServiceState = Fail(Throwable()))
                }
            }
        }
    }

    fun onRetryButtonClicked() {
        fetchCoreServicesInitUseCase.execute()
        handleLoading()
    }
}
