package person.info

import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the delivery sender's info and the step the passenger is at with it.
 */
interface RideHistoryApi {
    fun getSender(): StateFlow<StatedPersonInfo?>
    fun updateSender(peykSenderInfo: StatedPersonInfo?)
    fun setPeykPersonInfoState(state: PeykPersonInfoState)
}
