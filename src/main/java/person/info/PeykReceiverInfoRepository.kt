package person.info

import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.StateFlow

/**
 * The delivery's receivers, in order, each with the step the passenger is at with it.
 */
interface PeykReceiverInfoRepository {
    fun getReceivers(): StateFlow<List<StatedPersonInfo>>
    fun getIndexed(index: Int): IndexedValue<StatedPersonInfo>?
    fun getIndexOfEditing(): Int
    fun addReceiver(receiverInfo: StatedPersonInfo, index: Int)
    fun editReceiver(receiverInfo: StatedPersonInfo, index: Int)
    fun editReceiverState(state: PeykPersonInfoState, index: Int)
    fun removeReceiver(index: Int)
    fun removeAll()
    fun updateAllReceivers(receivers: List<StatedPersonInfo>)
}
