/*
 * Passes the room id and unread ids to generalOrderStatus, catching and discarding any exception.
 */
package taxi.tapsi.viewmodel

internal class SeenMessagesInnerCoroutine(val vm: VelbeTixViewModel, val unReadMessageIds: List<String>) {

    suspend operator fun invoke() {
        kotlin.runCatching {
            vm.generalOrderStatus.execute(vm.roomId, unReadMessageIds)
        }
    }
}
