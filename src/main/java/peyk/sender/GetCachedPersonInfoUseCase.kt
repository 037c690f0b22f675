package peyk.sender

import kotlinx.coroutines.flow.StateFlow
import person.info.PersonInfoSource

/** The picked sender or receiver (a contact or a favourite), null when none is picked. */
interface GetCachedPersonInfoUseCase {
    fun execute(): StateFlow<PersonInfoSource?>
}
