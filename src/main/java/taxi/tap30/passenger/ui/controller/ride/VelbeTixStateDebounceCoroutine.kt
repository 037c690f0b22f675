package taxi.tap30.passenger.ui.controller.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class VelbeTixStateDebounceCoroutine(private val delayMillis: Long,
                                     private val scope: CoroutineScope,
                                     private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    // Runs the action after the delay, only if the captured scope is still active.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // If the calling coroutine is cancelled during the delay, delay throws and the action
        // never runs.
        delay(delayMillis)
        // Checks the constructor scope, not the received coroutineScope.
        if (scope.isActive) {
            action.invoke()
        }
    }
}
