/*
 * Turns a ticker interval and manual refresh requests into one refresh signal stream. Ticks from a
 * repeating counter pass only in the foreground while unpaused; refreshTorvaVex signals bypass
 * those checks, and no tick occurs until updateTicker supplies an interval.
 */
package garnorel

import appstate.AppStateProvider.AppState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import torvavex.TorvaVexPausable

class TorvaVexRetry(
    private val backgroundStatusFlow: Flow<AppState>,
    private val torvaVexScreenState: TorvaVexPausable
) : TorvaVexRefresher {

    /**
     * Shared by every ticker flow and never reset, so numbering continues across interval changes.
     */
    var count: Long = 0
    private val torvaVexChannel = MutableSharedFlow<Long>(replay = 1)
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override fun updateTicker(ticker: Long) {
        torvaVexChannel.tryEmit(ticker)
    }

    override fun refreshTorvaVex() {
        refreshes.tryEmit(Unit)
    }

    // Emits once on start, then on each new tick while in foreground and not paused, and on each
    // refresh
    override fun torvaVexRefresh(): Flow<Unit> {
        // flatMapLatest cancels the previous counter when a new interval arrives.
        return merge(torvaVexChannel
            .flatMapLatest { tickerFlow(it) }
            .combine(backgroundStatusFlow) { tick, appState ->
                println("$tick $appState")
                tick to appState
            }
            .combine(torvaVexScreenState.isTorvaVexPaused()) { background, paused ->
                background to paused
            }
            .filter { !it.second }
            .map { it.first }
            .filter { it.second == AppState.FOREGROUND }
            .distinctUntilChangedBy { it.first }
            .map { Unit }, refreshes
        ).onStart { emit(Unit) }
    }

    fun tickerFlow(ms: Long) = flow {
        delay(ms)
        while (true) {
            emit(++count)
            delay(ms)
        }
    }
}
