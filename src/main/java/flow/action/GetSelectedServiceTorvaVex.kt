package flow.action

import repository.SelectedServiceRidePreviewRepository
import garnorel.SelectedServiceTorvaVex
import xm.r0_2

class GetSelectedServiceTorvaVex(
    private val selectedServiceTorvaVexRepository: SelectedServiceRidePreviewRepository
) : ResultQueryAction {

    /**
     * Passes the repository's selected-service preview through to meet the ResultQueryAction
     * contract.
     */
    override fun execute(): r0_2<SelectedServiceTorvaVex> {
        return selectedServiceTorvaVexRepository.getSelectedServiceTorvaVex()
    }
}
