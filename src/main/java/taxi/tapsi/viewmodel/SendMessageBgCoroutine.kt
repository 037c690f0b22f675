/*
 * Sends dto for the view model's room through bottomSheetRelatedBinding and returns the outcome as
 * a Result instead of throwing.
 */
package taxi.tapsi.viewmodel

import taxi.tapsi.chat.domain.remote.NewChatMessageDto

internal class SendMessageBgCoroutine(val vm: VelbeTixViewModel, val dto: NewChatMessageDto) {

    suspend operator fun invoke() = kotlin.runCatching {
        vm.bottomSheetRelatedBinding.execute(vm.roomId, dto)
    }
}
