/*
 * Implements GetCachedPersonInfoUseCase for receivers by returning
 * ReceiverInfoDataStore.getReceiverInfo as is, with no fallback of its own.
 */
package app.receiver.impl

import peyk.sender.GetCachedPersonInfoUseCase
import person.info.ReceiverInfoDataStore

class GetCachedReceiverInfoUseCaseImpl(private val peykCachedReceiverInfoRepository : ReceiverInfoDataStore) :
    GetCachedPersonInfoUseCase {

    override fun execute() = peykCachedReceiverInfoRepository.getReceiverInfo()

}
