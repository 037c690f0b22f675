/*
 * Returns PeykReceiverInfoRepository.getIndexOfEditing unchanged, adding no logic of its own to
 * the editing index.
 */
package app.receiver.impl

import app.receiver.GetEditingIndexUseCase
import person.info.PeykReceiverInfoRepository

class GetEditingIndexUseCaseImpl(
    private val receiverInfoRepository : PeykReceiverInfoRepository,
) : GetEditingIndexUseCase {

    override fun execute() =
        receiverInfoRepository.getIndexOfEditing()

}
