/*
 * Keeps the latest ride-preview request and replays it to each new collector.
 */
package repository

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import taxi.tap30.passenger.TorvaVexRequestData

class RidePreviewParamsDataStore : RidePreviewParamsRepository {
    private val params = MutableSharedFlow<TorvaVexRequestData>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun getTorvaVexParams(): SharedFlow<TorvaVexRequestData> = params

    override fun setTorvaVexParams(params: TorvaVexRequestData) {
        // With replay 1 and DROP_OLDEST, tryEmit never suspends or fails; a newer value replaces
        // the held one.
        this.params.tryEmit(params)
    }
}
