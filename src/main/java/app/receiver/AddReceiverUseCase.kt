package app.receiver

import person.info.StatedPersonInfo

/** Adds a receiver to the delivery at the given place in the list. */
interface AddReceiverUseCase {
    fun execute(receiverInfo: StatedPersonInfo, index: Int)
}
