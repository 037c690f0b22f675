/*
 * Declares the chat room operations and an implementation that passes each call straight to
 * ChatMessageApi. Arguments go through unchanged and results come back as returned, with no
 * caching, mapping or error handling. All four operations are suspend functions, so they must be
 * called from a coroutine.
 */
package app.chat.repository

import app.chat.api.ChatMessageApi
import app.chat.model.ChatMessage
import app.chat.model.GetMessageResponse
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/** The chat rooms' messages, read from and sent to the server. */
interface ChatRepository {
    suspend fun fetchRecentMessages(chatRoomId: String): GetMessageResponse

    /**
     * till may be null; it and from are forwarded exactly as given.
     */
    suspend fun fetchPaginatedMessages(chatRoomId: String, till: String?, from: Int): GetMessageResponse

    suspend fun postMessage(chatRoomId: String, dto: NewChatMessageDto): ChatMessage

    suspend fun markRoomAsSeen(chatRoomId: String)
}

class ChatRepositoryImpl(private val chatMessageApi: ChatMessageApi) : ChatRepository {
    override suspend fun fetchRecentMessages(chatRoomId: String): GetMessageResponse =
        chatMessageApi.fetchRecentMessages(chatRoomId)

    override suspend fun fetchPaginatedMessages(chatRoomId: String, till: String?, from: Int): GetMessageResponse =
        chatMessageApi.fetchPaginatedMessages(chatRoomId, till, from)

    override suspend fun postMessage(chatRoomId: String, dto: NewChatMessageDto): ChatMessage =
        chatMessageApi.postMessage(chatRoomId, dto)

    /**
     * Any exception from the api call propagates to the caller.
     */
    override suspend fun markRoomAsSeen(chatRoomId: String) = chatMessageApi.markRoomAsSeen(chatRoomId)
}
