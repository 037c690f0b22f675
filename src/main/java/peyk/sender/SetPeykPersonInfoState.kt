/*
 * Forwards a PeykPersonInfoState to RideHistoryApi unchanged; this action adds no checks, so it
 * accepts any state value.
 */
package peyk.sender

import delivery.PeykPersonInfoState
import person.info.RideHistoryApi
import person.info.SetPeykStateAction

internal class SetPeykPersonInfoState(private val senderInfoRepository: RideHistoryApi) :
    SetPeykStateAction {
    override fun execute(state: PeykPersonInfoState) {
        senderInfoRepository.setPeykPersonInfoState(state)
    }
}
