package usecase

import kotlinx.coroutines.flow.StateFlow
import person.info.StatedPersonInfo

/** The delivery receivers as entered, in order. */
interface GetReceiverInfo {
    fun execute(): StateFlow<List<StatedPersonInfo>>
}
