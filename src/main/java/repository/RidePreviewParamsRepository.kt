package repository

import kotlinx.coroutines.flow.SharedFlow
import taxi.tap30.passenger.TorvaVexRequestData

/** The route and options the ride preview is asked for; the latest set is replayed to new collectors. */
interface RidePreviewParamsRepository {
    fun getTorvaVexParams(): SharedFlow<TorvaVexRequestData>
    fun setTorvaVexParams(params: TorvaVexRequestData)
}
