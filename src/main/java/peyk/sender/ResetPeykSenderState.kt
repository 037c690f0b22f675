/*
 * Resets the sender by storing a StatedPersonInfo in the NotFilled state rather than null, so the
 * stored sender keeps a state.
 */
package peyk.sender

import delivery.PeykPersonInfoState
import person.info.ResetSenderAction
import person.info.RideHistoryApi
import person.info.StatedPersonInfo

internal class ResetPeykSenderState(private val repo: RideHistoryApi) :
    ResetSenderAction {

    override fun execute() {
        repo.updateSender(peykSenderInfo = StatedPersonInfo(state = PeykPersonInfoState.NotFilled))
    }
}
