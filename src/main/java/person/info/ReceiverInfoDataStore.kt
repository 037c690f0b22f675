package person.info

import kotlinx.coroutines.flow.StateFlow

/** The receiver picked for the delivery (a contact or a favourite), null when none is picked. */
interface ReceiverInfoDataStore {
    fun getReceiverInfo(): StateFlow<PersonInfoSource?>
    fun updateReceiverInfo(receiverInfo: PersonInfoSource?)
}
