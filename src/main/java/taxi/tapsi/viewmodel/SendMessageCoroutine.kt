/*
 * Sends a new chat message on the IO dispatcher and then publishes the outcome to vm.messageState:
 * the sent message as Success on the UI dispatcher, or the error as Fail.
 */
package taxi.tapsi.viewmodel

import app.state.Fail
import kotlinx.coroutines.withContext
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

internal class SendMessageCoroutine(val vm: VelbeTixViewModel, val dto: NewChatMessageDto) {

    suspend operator fun invoke() {
        val result = withContext(vm.ioDispatcher()) {
            SendMessageBgCoroutine(vm, dto).invoke()
        }
        result.fold(
            onSuccess = { message ->
                withContext(vm.uiDispatcher()) {
                    SendMessageUiCoroutine(vm, message).invoke()
                }
            },
            onFailure = {
                it.printStackTrace()
                vm.messageState.value = Fail(it, it.message)
            }
        )
    }
}
