package app.receiver.impl

import peyk.sender.GetCachedReceiverInfoUseCase
import person.info.ReceiverInfoDataStore

class GetCachedReceiverInfoUseCaseImpl(private val peykCachedReceiverInfoRepository : ReceiverInfoDataStore) :
    GetCachedReceiverInfoUseCase {

    /**
     * Reads the cached value that ClearCachedReceiverInfoUseCaseImpl resets to null.
     */
    override fun execute() = peykCachedReceiverInfoRepository.getReceiverInfo()

}
