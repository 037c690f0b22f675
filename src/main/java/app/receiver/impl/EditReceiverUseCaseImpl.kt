/*
 * Replaces the receiver at the given index by forwarding the new info and index unchanged to
 * PeykReceiverInfoRepository.editReceiver.
 */
package app.receiver.impl

import app.receiver.EditReceiverUseCase
import person.info.PeykReceiverInfoRepository
import person.info.StatedPersonInfo

class EditReceiverUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : EditReceiverUseCase {

    override fun execute(receiverInfo : StatedPersonInfo, index : Int) {
        peykReceiverInfoRepository.editReceiver(receiverInfo, index)
    }

}
