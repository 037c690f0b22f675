/*
 * Exposes the repository's selected-service stream as a result query action and adds no logic of
 * its own.
 */
package flow.action

import repository.SelectedServiceRidePreviewRepository
import garnorel.SelectedServiceTorvaVex
import kotlinx.coroutines.flow.StateFlow

class GetSelectedServiceTorvaVex(
    private val selectedServiceTorvaVexRepository: SelectedServiceRidePreviewRepository
) : ResultQueryAction {

    /**
     * Returns the repository's StateFlow unchanged, so collectors get its current value right
     * away.
     */
    override fun execute(): StateFlow<SelectedServiceTorvaVex> {
        return selectedServiceTorvaVexRepository.getSelectedServiceTorvaVex()
    }
}
