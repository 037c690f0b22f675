/*
 * Posts a text message to the chat room of the current ride, and does nothing when there is no
 * ride or the ride has no chat room id.
 */
package chat.di

import app.chat.repository.ChatRepository
import ridestate.GetRideUseCase
import java.util.UUID
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

class PostChatMessageInLastRide(
    private val chatRepository: ChatRepository,
    private val getRideUseCase: GetRideUseCase,
) {
    suspend fun execute(content: String) {
        val ride = getRideUseCase.ride.value ?: return
        val chatId = ride.chatConfig?.chatRoomId ?: return
        // Each call gets a new random tag.
        val tag = UUID.randomUUID().toString()
        val dto = NewChatMessageDto(
            tag = tag,
            body = NewChatMessageDto.Body(content, null),
        )
        chatRepository.postMessage(chatId, dto)
    }
}
