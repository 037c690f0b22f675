/*
 * Looks up one receiver by returning PeykReceiverInfoRepository.getIndexed for the given index;
 * this class does no range check itself.
 */
package app.receiver.impl

import app.receiver.GetIndexedReceiverUseCase
import person.info.PeykReceiverInfoRepository

class GetIndexedReceiverUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : GetIndexedReceiverUseCase {

    override fun execute(index : Int) =
        peykReceiverInfoRepository.getIndexed(index)

}
