package peyk.sender

import person.info.PersonInfoSource
import person.info.SenderInfoDataStore
import xm.r0_2

internal class ObserveSenderInfo(private val repo: SenderInfoDataStore) : ObserveSenderInfoAction {
    /**
     * This observes the sender info in the data store
     */
    override fun execute(): r0_2<PersonInfoSource?> {
        return repo.getSenderInfo()
    }
}
