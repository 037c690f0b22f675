/*
 * Clears the sender and then the receivers by running two injected clear actions in that fixed
 * order.
 */
package peyk.sender

import person.info.ClearAllInfoAction
import person.info.ClearInfoAction

internal class ClearPeykAllInfo(
    private val deleteSenderInfo: ClearInfoAction,
    private val deleteAllPeykReceivers: ClearInfoAction
) : ClearAllInfoAction {
    override fun execute() {
        deleteSenderInfo.execute()
        deleteAllPeykReceivers.execute()
    }
}
