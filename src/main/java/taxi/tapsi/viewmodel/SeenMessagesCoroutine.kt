/*
 * Runs SeenMessagesInnerCoroutine for the unread ids on the view model's IO dispatcher and
 * suspends until it finishes.
 */
package taxi.tapsi.viewmodel

import kotlinx.coroutines.withContext

internal class SeenMessagesCoroutine(val vm: VelbeTixViewModel, val unReadMessageIds: List<String>) {

    suspend operator fun invoke() {
        withContext(vm.ioDispatcher()) {
            SeenMessagesInnerCoroutine(vm, unReadMessageIds).invoke()
        }
    }
}
