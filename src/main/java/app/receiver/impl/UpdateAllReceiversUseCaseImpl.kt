/*
 * Implements RideNotifier by handing the whole receiver list to
 * PeykReceiverInfoRepository.updateAllReceivers in one call, passing it on without copying it.
 */
package app.receiver.impl

import usecase.RideNotifier
import person.info.PeykReceiverInfoRepository
import person.info.StatedPersonInfo

class UpdateAllReceiversUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : RideNotifier {

    override fun execute(receivers : List<StatedPersonInfo>) {
        peykReceiverInfoRepository.updateAllReceivers(receivers = receivers)
    }

}
