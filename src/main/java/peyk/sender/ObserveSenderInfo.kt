package peyk.sender

import person.info.PersonInfoSource
import person.info.SenderInfoDataStore
import kotlinx.coroutines.flow.StateFlow

internal class ObserveSenderInfo(private val repo: SenderInfoDataStore) : GetCachedPersonInfoUseCase {
    /**
     * This observes the sender info in the data store
     */
    override fun execute(): StateFlow<PersonInfoSource?> {
        return repo.getSenderInfo()
    }
}
