/*
 * Hands out the repository's shared stream of ride preview request parameters without changing it.
 */
package flow.action

import repository.RidePreviewParamsRepository
import taxi.tap30.passenger.TorvaVexRequestData
import kotlinx.coroutines.flow.SharedFlow

class GetTorvaVexParams(
    private val torvaVexParamsRepository: RidePreviewParamsRepository
) {
    fun execute(): SharedFlow<TorvaVexRequestData> {
        return torvaVexParamsRepository.getTorvaVexParams()
    }
}
