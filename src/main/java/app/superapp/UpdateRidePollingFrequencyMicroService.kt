/*
 * Starts the polling-frequency sync when the lifecycle starts. It is launched in a coroutine
 * because execute keeps suspending, and onStop adds no cleanup of its own.
 */
package app.superapp

import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.launch

class UpdateRidePollingFrequencyMicroService internal constructor(
    private val updatePollingFrequencyUseCase: UpdatePollingFrequencyUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleController(coroutineDispatcherProvider) {
    override fun onStart() {
        launch {
            updatePollingFrequencyUseCase.execute()
        }
    }

    override fun onStop() {
        //no op
    }
}
