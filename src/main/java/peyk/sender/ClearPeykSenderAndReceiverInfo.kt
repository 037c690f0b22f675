/*
 * One execute call clears both sides: it first resets the sender through a ResetSenderAction, then
 * clears the cached receiver info.
 */
package peyk.sender

import person.info.ClearSenderAndReceiverAction
import person.info.ResetSenderAction
import app.receiver.ClearCachedReceiverInfoUseCase

internal class ClearPeykSenderAndReceiverInfo(
    private val deleteSenderInfo: ResetSenderAction,
    private val deleteReceiverInfo: ClearCachedReceiverInfoUseCase
) : ClearSenderAndReceiverAction {
    override fun execute() {
        deleteSenderInfo.execute()
        deleteReceiverInfo.execute()
    }
}
