/*
 * Turns refresh requests into refresh signals, each delayed by the requested seconds and then held
 * until the app state flow reports foreground; setSchedulerForRefresh feeds the buffer that
 * refreshPreviewedPrice reads.
 */
package ride.usecase

import appstate.AppStateProvider.AppState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class InRideOptionsPricePreviewRetryUseCase(
    private val backgroundStatusFlow: Flow<AppState>
) {
    /**
     * Replay and buffer of one with DROP_OLDEST let tryEmit always succeed; a newer request
     * replaces an unread one, and new collectors receive the latest.
     */
    private val refreshSignals = MutableSharedFlow<Int>(1, 1, BufferOverflow.DROP_OLDEST)


    // Waits the requested number of seconds, then until the app is in the foreground, before signalling a refresh.
    fun refreshPreviewedPrice(): Flow<Unit> =
        refreshSignals.onEach { secondsUntilRefresh ->
            delay(secondsUntilRefresh * 1000L)
            backgroundStatusFlow.filter { it == AppState.FOREGROUND }.first()

        }.map { }

    fun setSchedulerForRefresh(inSec: Int) {
        refreshSignals.tryEmit(inSec)
    }
}
