package peyk.sender

import person.info.GetSenderInfo
import person.info.RideHistoryApi
import person.info.StatedPersonInfo
import xm.r0_2

internal class ObservePeykSenderInfo(private val peykSenderInfoRepository: RideHistoryApi) :
    GetSenderInfo {
    /**
     * Emitted values may be null when no sender is stored.
     */
    override fun execute(): r0_2<StatedPersonInfo?> {
        return peykSenderInfoRepository.getSender()
    }
}
