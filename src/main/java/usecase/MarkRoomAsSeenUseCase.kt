package usecase

import app.chat.repository.ChatRepository
import chat.ChatRoomId

/** Marks every message of the chat room as seen on the server. */
class MarkRoomAsSeenUseCase(private val chatRepository: ChatRepository) {
    suspend fun execute(roomId: ChatRoomId) {
        chatRepository.markRoomAsSeen(roomId.id)
    }
}
