package app.receiver

import person.info.StatedPersonInfo

/** Replaces the delivery's receiver at the given place in the list. */
interface EditReceiverUseCase {
    fun execute(receiverInfo: StatedPersonInfo, index: Int)
}
