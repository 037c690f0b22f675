/*
 * Loads messages before beforeId on the IO dispatcher, applies a successful result through
 * applyState, and logs any failure.
 */
package taxi.tapsi.viewmodel

import kotlinx.coroutines.withContext

internal class ReachedBeginningOfMessagesCoroutine(val vm: VelbeTixViewModel, val beforeId: String) {

    suspend operator fun invoke() {
        val result = withContext(vm.ioDispatcher()) {
            ReachedBeginningOfMessagesBg(vm = vm).invoke(beforeId)
        }
        result.fold(
            onSuccess = { vm.applyState(ReachedBeginningOfMessagesUpdate(it)) },
            onFailure = {
                it.printStackTrace()
            }
        )
        // The loading flag is reset after either outcome of the fold.
        vm.isLoadingReachedBeginning = false
    }
}
