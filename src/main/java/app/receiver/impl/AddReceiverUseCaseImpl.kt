/*
 * Adds a receiver by passing the info and index straight to
 * PeykReceiverInfoRepository.addReceiver, with no checks of its own on the index.
 */
package app.receiver.impl

import app.receiver.AddReceiverUseCase
import person.info.PeykReceiverInfoRepository
import person.info.StatedPersonInfo

class AddReceiverUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : AddReceiverUseCase {

    override fun execute(receiverInfo : StatedPersonInfo, index : Int) {
        peykReceiverInfoRepository.addReceiver(receiverInfo, index)
    }

}
