/*
 * Wraps the sent message in Success and stores it in vm.messageState; SendMessageCoroutine runs
 * this on the UI dispatcher.
 */
package taxi.tapsi.viewmodel

import app.chat.model.ChatMessage
import app.state.Success

internal class SendMessageUiCoroutine(val vm: VelbeTixViewModel, val message: ChatMessage) {

    suspend operator fun invoke() {
        vm.messageState.value = Success(message)
    }
}
