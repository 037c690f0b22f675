/*
 * Saves a sender by passing it unchanged to the sender data store; unlike ClearSenderInfo, its
 * non-null parameter never writes null.
 */
package peyk.sender

import person.info.PersonInfoSource
import person.info.SenderInfoDataStore
import person.info.UpdateCachedPersonInfoUseCase

internal class UpdateSenderInfoAction(private val senderInfoDataStore: SenderInfoDataStore) :
    UpdateCachedPersonInfoUseCase {
    override fun execute(sender: PersonInfoSource) {
        senderInfoDataStore.updateSenderInfo(sender)
    }
}
