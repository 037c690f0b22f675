package person.info

import kotlinx.coroutines.flow.StateFlow

/** The delivery sender as entered, null before one is stored. */
interface GetSenderInfo {
    fun execute(): StateFlow<StatedPersonInfo?>
}
