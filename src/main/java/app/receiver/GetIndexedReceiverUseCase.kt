package app.receiver

import person.info.StatedPersonInfo

/** The delivery's receiver at the given place in the list, with that place; null when there is none. */
interface GetIndexedReceiverUseCase {
    fun execute(index: Int): IndexedValue<StatedPersonInfo>?
}
