/*
 * One StateFlow, null at the start, holds the pick; getReceiverInfo exposes it read-only and
 * updateReceiverInfo replaces it.
 */
package person.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import person.info.PersonInfoSource
import person.info.ReceiverInfoDataStore

/** Keeps the picked receiver in memory. */
class ReceiverInfoDataStoreImpl : ReceiverInfoDataStore {
    private val receiverInfo = MutableStateFlow<PersonInfoSource?>(null)

    override fun getReceiverInfo(): StateFlow<PersonInfoSource?> = receiverInfo

    override fun updateReceiverInfo(receiverInfo: PersonInfoSource?) {
        // An equal value emits nothing, as StateFlow skips repeats.
        this.receiverInfo.value = receiverInfo
    }
}
