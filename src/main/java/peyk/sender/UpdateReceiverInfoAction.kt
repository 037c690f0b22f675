/*
 * Saves a receiver by passing it unchanged to the receiver data store; the non-null parameter type
 * keeps null out.
 */
package peyk.sender

import person.info.PersonInfoSource
import person.info.ReceiverInfoDataStore
import person.info.UpdateCachedPersonInfoUseCase

internal class UpdateReceiverInfoAction(private val receiverInfoRepository: ReceiverInfoDataStore) :
    UpdateCachedPersonInfoUseCase {
    override fun execute(receiver: PersonInfoSource) {
        receiverInfoRepository.updateReceiverInfo(receiver)
    }
}
