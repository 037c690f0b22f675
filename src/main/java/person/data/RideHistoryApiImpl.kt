package person.data

import delivery.PeykPersonInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import person.info.RideHistoryApi
import person.info.StatedPersonInfo

/**
 * Keeps the sender in memory. A state set with no sender yet starts a sender without details.
 */
class RideHistoryApiImpl : RideHistoryApi {
    private val sender = MutableStateFlow<StatedPersonInfo?>(null)

    override fun getSender(): StateFlow<StatedPersonInfo?> = sender

    override fun updateSender(peykSenderInfo: StatedPersonInfo?) {
        sender.value = peykSenderInfo
    }

    override fun setPeykPersonInfoState(state: PeykPersonInfoState) {
        sender.value = sender.value?.copy(state = state) ?: StatedPersonInfo(state = state)
    }
}
