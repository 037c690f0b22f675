package peyk.sender

import person.info.PersonInfoSource
import person.info.SenderInfoDataStore
import person.info.UpdateInfoAction

internal class UpdateSenderInfoAction(private val senderInfoDataStore: SenderInfoDataStore) :
    UpdateInfoAction {
    /**
     * Overwrites the stored sender with the given one.
     */
    override fun execute(sender: PersonInfoSource) {
        senderInfoDataStore.updateSenderInfo(sender)
    }
}
