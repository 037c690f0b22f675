package person.data

import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import person.info.PeykReceiverInfoRepository
import person.info.StatedPersonInfo

/** Keeps the delivery's receivers in memory, in order. */
class PeykReceiverInfoRepositoryImpl : PeykReceiverInfoRepository {
    private val receivers = MutableStateFlow<List<StatedPersonInfo>>(emptyList())

    override fun getReceivers(): StateFlow<List<StatedPersonInfo>> = receivers

    override fun getIndexed(index: Int): IndexedValue<StatedPersonInfo>? =
        receivers.value.getOrNull(index)?.let { IndexedValue(index, it) }

    override fun getIndexOfEditing(): Int = receivers.value.indexOfFirst { it.state == PeykPersonInfoState.Editing }

    override fun addReceiver(receiverInfo: StatedPersonInfo, index: Int) {
        // A receiver given for a slot that holds no one yet (one a new destination was given) takes that slot.
        receivers.update { it.toMutableList().apply { if (getOrNull(index)?.personInfo == null && index < size) set(index, receiverInfo) else add(index.coerceIn(0, size), receiverInfo) } }
    }

    override fun editReceiver(receiverInfo: StatedPersonInfo, index: Int) {
        receivers.update { list -> list.mapIndexed { i, receiver -> if (i == index) receiverInfo else receiver } }
    }

    override fun editReceiverState(state: PeykPersonInfoState, index: Int) {
        // The slot a new destination takes (the next one) gets a receiver in that state, as the sender does.
        receivers.update { list -> list.mapIndexed { i, receiver -> if (i == index) receiver.copy(state = state) else receiver } + listOfNotNull(StatedPersonInfo(state = state).takeIf { index == list.size }) }
    }

    override fun removeReceiver(index: Int) {
        receivers.update { list -> list.filterIndexed { i, _ -> i != index } }
    }

    override fun removeAll() {
        receivers.value = emptyList()
    }

    override fun updateAllReceivers(receivers: List<StatedPersonInfo>) {
        this.receivers.value = receivers
    }
}
