/*
 * Clears the stored sender by writing null to the sender data store in place of any saved info.
 */
package peyk.sender

import person.info.ClearInfoAction
import person.info.SenderInfoDataStore

internal class ClearSenderInfo(private val senderInfoDataStore: SenderInfoDataStore) : ClearInfoAction {
    /**
     * This will delete the sender info
     */
    override fun execute() {
        senderInfoDataStore.updateSenderInfo(null)
    }
}
