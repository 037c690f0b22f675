package person.info

import kotlinx.coroutines.flow.StateFlow

/** The sender picked for the delivery (a contact or a favourite), null when none is picked. */
interface SenderInfoDataStore {
    fun getSenderInfo(): StateFlow<PersonInfoSource?>
    fun updateSenderInfo(senderInfo: PersonInfoSource?)
}
