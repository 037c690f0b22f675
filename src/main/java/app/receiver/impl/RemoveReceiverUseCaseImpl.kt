/*
 * Removes the receiver at the given index by calling PeykReceiverInfoRepository.removeReceiver;
 * this class does no index check of its own.
 */
package app.receiver.impl

import app.receiver.RemoveReceiverUseCase
import person.info.PeykReceiverInfoRepository

class RemoveReceiverUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : RemoveReceiverUseCase {

    override fun execute(index : Int) {
        peykReceiverInfoRepository.removeReceiver(index)
    }
}
