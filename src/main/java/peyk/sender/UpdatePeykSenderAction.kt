/*
 * Writes the given sender to RideHistoryApi as it is; a null argument is forwarded too rather than
 * rejected.
 */
package peyk.sender

import person.info.RideHistoryApi
import person.info.RideHistoryRepository
import person.info.StatedPersonInfo

internal class UpdatePeykSenderAction(private val peykSenderInfoRepository: RideHistoryApi) :
    RideHistoryRepository {
    override fun execute(statedPersonInfo: StatedPersonInfo?) {
        peykSenderInfoRepository.updateSender(statedPersonInfo)
    }
}
