/*
 * Exposes the sender as a StateFlow read straight from RideHistoryApi, with a null value passed on
 * unchanged.
 */
package peyk.sender

import person.info.GetSenderInfo
import person.info.RideHistoryApi
import person.info.StatedPersonInfo
import kotlinx.coroutines.flow.StateFlow

internal class ObservePeykSenderInfo(private val peykSenderInfoRepository: RideHistoryApi) :
    GetSenderInfo {
    override fun execute(): StateFlow<StatedPersonInfo?> {
        return peykSenderInfoRepository.getSender()
    }
}
