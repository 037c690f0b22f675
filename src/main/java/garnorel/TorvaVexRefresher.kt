package garnorel

import kotlinx.coroutines.flow.Flow

/** Ticks that make the ride preview reload: one every ticker interval, and one on each refresh. */
interface TorvaVexRefresher {
    fun updateTicker(ticker: Long)
    fun torvaVexRefresh(): Flow<Unit>
    fun refreshTorvaVex()
}
