/*
 * Implements GetReceiverInfo by returning the repository's getReceivers result as is, without
 * filtering or copying it.
 */
package app.receiver.impl

import usecase.GetReceiverInfo
import person.info.PeykReceiverInfoRepository

class GetReceiversUseCaseImpl(
    private val peykReceiverInfoRepository : PeykReceiverInfoRepository,
) : GetReceiverInfo {

    override fun execute() =
        peykReceiverInfoRepository.getReceivers()

}
