package chat.di

import app.chat.api.ChatMessageApi
import app.chat.model.ChatMessage
import app.chat.model.GetMessageResponse
import app.chat.toChatMessage
import app.chat.toGetMessageResponse
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * Adapts [DriverChatMessageApi], whose calls return ApiResponse-wrapped data, to
 * [ChatMessageApi], which returns the final data.
 *
 * Responsibilities:
 * - Unwrap ApiResponse<T> → T
 * - Map the chat DTOs to domain models (via app.chat's mappers)
 */
class RemoteChatMessageApi(
    private val driverChatMessageAPI: DriverChatMessageApi,
) : ChatMessageApi {

    override suspend fun fetchRecentMessages(chatRoomId: String): GetMessageResponse {
        val response = driverChatMessageAPI.fetchRecentMessages(chatRoomId)
        return response.data.toGetMessageResponse()
    }

    override suspend fun fetchPaginatedMessages(
        chatRoomId: String,
        till: String?,
        from: Int,
    ): GetMessageResponse {
        // till and from are passed through unchanged to the driver API.
        val response = driverChatMessageAPI.fetchPagedMessages(chatRoomId, till, from)
        return response.data.toGetMessageResponse()
    }

    override suspend fun postMessage(
        chatRoomId: String,
        dto: NewChatMessageDto,
    ): ChatMessage {
        val response = driverChatMessageAPI.postMessage(chatRoomId, dto)
        // Throws NullPointerException when the mapper returns null for the posted message, so
        // callers never receive null.
        return response.data.message.toChatMessage()!!
    }

    override suspend fun markRoomAsSeen(chatRoomId: String) {
        // Any response body is dropped; only a thrown error reaches the caller.
        driverChatMessageAPI.markRoomAsSeen(chatRoomId)
    }
}
