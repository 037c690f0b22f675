/*
 * Implements ResultExecutor by storing the given SelectedServiceTorvaVex in the ride preview
 * repository, with no other work.
 */
package flow.action

import garnorel.SelectedServiceTorvaVex
import repository.SelectedServiceRidePreviewRepository

class SetSelectedServiceTorvaVex(
    private val selectedServiceTorvaVexRepository: SelectedServiceRidePreviewRepository
) : ResultExecutor {
    override fun execute(selectedServiceTorvaVex: SelectedServiceTorvaVex) {
        selectedServiceTorvaVexRepository.setSelectedServiceTorvaVex(selectedServiceTorvaVex)
    }
}
