/*
 * A single StateFlow, null until set, holds the picked sender; readers collect getSenderInfo and
 * updateSenderInfo overwrites it.
 */
package person.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import person.info.PersonInfoSource
import person.info.SenderInfoDataStore

/** Keeps the picked sender in memory. */
class SenderInfoDataStoreImpl : SenderInfoDataStore {
    private val senderInfo = MutableStateFlow<PersonInfoSource?>(null)

    override fun getSenderInfo(): StateFlow<PersonInfoSource?> = senderInfo

    override fun updateSenderInfo(senderInfo: PersonInfoSource?) {
        // Passing null clears the pick for every collector.
        this.senderInfo.value = senderInfo
    }
}
