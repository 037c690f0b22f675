/*
 * Runs the device-compromise use case once at construction and stores its Boolean result as
 * activeSecurityAlert, which stays false until the check completes.
 */
package ride.safety

import app.fenbenix.InitialStateViewModel
import app.usecase.IsDeviceCompromised
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityCheckViewModel(
    private val checkSecurityTipsUseCase: IsDeviceCompromised
) : InitialStateViewModel<SecurityCheckViewModel.State>(State()) {

    init {
        checkTampering()
    }

    /**
     * checks the app for tampering
     */
    fun checkTampering() = launch {
        // The use case is called inside applyState, so it runs in the IO dispatcher's context.
        withContext(ioDispatcher()) {
            applyState {
                it.copy(activeSecurityAlert = checkSecurityTipsUseCase())
            }
        }
    }

    data class State(val activeSecurityAlert: Boolean = false)
}
