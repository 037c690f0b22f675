/*
 * Models a chat message as a sealed hierarchy of three kinds, so a `when` over ChatMessage can
 * cover Announcement, Chat and Retry with no else branch. Every kind repeats the same seven shared
 * fields. Only Chat adds an originator and an optional driver image URL.
 */
package app.chat.model

import taxi.tapsi.chat.domain.Originator

sealed class ChatMessage {
    abstract val id: MessageId
    abstract val body: MessageContent
    abstract val roomId: RoomIdUtils
    abstract val shouldNotify: Boolean
    /**
     * Nullable, unlike createdAt; both are plain Long values whose unit is not fixed here.
     */
    abstract val seenTime: Long?
    abstract val createdAt: Long
    abstract val suggestedReplies: List<SuggestedReply>

    /**
     * Has the shared fields only; unlike Chat it has no originator.
     */
    data class Announcement(
        override val id: MessageId,
        override val body: MessageContent,
        override val roomId: RoomIdUtils,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        override val createdAt: Long,
        override val suggestedReplies: List<SuggestedReply>
    ) : ChatMessage()

    /**
     * The only kind with an originator. driverImageUrl defaults to null, so callers may leave it
     * out.
     */
    data class Chat(
        override val id: MessageId,
        override val body: MessageContent,
        override val roomId: RoomIdUtils,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        override val createdAt: Long,
        val originator: Originator,
        override val suggestedReplies: List<SuggestedReply>,
        /** The driver's picture, shown with the message in the chat preview. */
        val driverImageUrl: String? = null
    ) : ChatMessage()

    /** A message of this device that could not be posted; the passenger can send it again. */
    data class Retry(
        override val id: MessageId,
        override val body: MessageContent,
        override val roomId: RoomIdUtils,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        override val createdAt: Long,
        override val suggestedReplies: List<SuggestedReply>
    ) : ChatMessage()
}
