/*
 * Clears the cached receiver info by writing null to ReceiverInfoDataStore through
 * updateReceiverInfo.
 */
package app.receiver.impl

import app.receiver.ClearCachedReceiverInfoUseCase
import person.info.ReceiverInfoDataStore

class ClearCachedReceiverInfoUseCaseImpl(private val receiverInfoDataStore : ReceiverInfoDataStore) :
    ClearCachedReceiverInfoUseCase {

    override fun execute() = receiverInfoDataStore.updateReceiverInfo(null)
}
