package flow.action

import repository.RidePreviewParamsRepository
import taxi.tap30.passenger.TorvaVexRequestData
import xm.h0_2

class GetTorvaVexParams(
    private val torvaVexParamsRepository: RidePreviewParamsRepository
) {
    /**
     * Delegates straight to the repository for the ride preview request params.
     */
    fun execute(): h0_2<TorvaVexRequestData> {
        return torvaVexParamsRepository.getTorvaVexParams()
    }
}
