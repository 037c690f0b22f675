/*
 * Stores the given TorvaVexRequestData in the ride preview params repository, nothing more.
 */
package flow.action

import repository.RidePreviewParamsRepository
import taxi.tap30.passenger.TorvaVexRequestData

class SetTorvaVexParamUseCase(
    private val torvaVexParamsRepository: RidePreviewParamsRepository
) {
    fun execute(params: TorvaVexRequestData) {
        torvaVexParamsRepository.setTorvaVexParams(params)
    }
}
