/*
 * Delegates to PeykReceiverInfoRepository.removeAll, and the expression body passes that call's
 * result straight back to the caller.
 */
package app.receiver.impl

import app.receiver.RemoveAllReceiversUseCase
import person.info.PeykReceiverInfoRepository

class RemoveAllReceiversUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : RemoveAllReceiversUseCase {

    override fun execute() =
        peykReceiverInfoRepository.removeAll()

}
