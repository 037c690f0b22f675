/*
 * Suspending calls on one chat room: recent messages, a page picked by an optional till and by
 * from, posting a message that comes back as a ChatMessage, and marking the room seen.
 */
package app.chat.api

import app.chat.model.ChatMessage
import app.chat.model.GetMessageResponse
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/** The messages of a chat room, as domain models. */
interface ChatMessageApi {
    suspend fun fetchRecentMessages(chatRoomId: String): GetMessageResponse

    suspend fun fetchPaginatedMessages(chatRoomId: String, till: String?, from: Int): GetMessageResponse

    suspend fun postMessage(chatRoomId: String, dto: NewChatMessageDto): ChatMessage

    suspend fun markRoomAsSeen(chatRoomId: String)
}
