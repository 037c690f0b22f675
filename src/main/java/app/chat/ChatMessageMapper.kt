/*
 * Converts remote chat DTOs into the app's chat model. toGetMessageResponse sends each message DTO
 * through toChatMessage, which calls toBody, toOriginator and toSuggestedReply for the nested
 * parts. The body and originator converters throw on subtypes they do not handle. toChatMessage
 * catches those failures, prints them and returns null, so a page loses only the messages that
 * could not be converted.
 */
package app.chat

import app.chat.model.ChatMessage
import app.chat.model.GetMessageResponse
import app.chat.model.MessageContent
import app.chat.model.MessageId
import app.chat.model.RoomIdUtils
import app.chat.model.SuggestedReply
import app.chat.model.SuggestedReplyId
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.chat.domain.remote.GetMessagesResponseDto
import taxi.tapsi.chat.domain.remote.SuggestedReplyDto

/**
 * Announcement and Chat share id, body, room, notify flag, seen and created times and suggested
 * replies, and only Chat carries an originator. Any other DTO subtype gives null without an
 * exception.
 */
fun ChatMessageDto.toChatMessage() = runCatching {
    when (val chatMessage = this) {
        is ChatMessageDto.Announcement -> {
            ChatMessage.Announcement(
                id = MessageId(chatMessage.id),
                body = chatMessage.body.toBody(),
                roomId = RoomIdUtils(chatMessage.roomId),
                shouldNotify = chatMessage.shouldNotify,
                seenTime = chatMessage.seenTime,
                createdAt = chatMessage.createdAt,
                suggestedReplies = chatMessage.suggestedReplies.map(SuggestedReplyDto::toSuggestedReply),
            )
        }
        is ChatMessageDto.Chat -> {
            ChatMessage.Chat(
                id = MessageId(chatMessage.id),
                body = chatMessage.body.toBody(),
                roomId = RoomIdUtils(chatMessage.roomId),
                shouldNotify = chatMessage.shouldNotify,
                seenTime = chatMessage.seenTime,
                createdAt = chatMessage.createdAt,
                originator = chatMessage.originator.toOriginator(),
                suggestedReplies = chatMessage.suggestedReplies.map(SuggestedReplyDto::toSuggestedReply),
            )
        }
        else -> null
    }
}.onFailure {
    // Any throw inside the block lands here, for example from an unhandled body or originator
    // type. It is printed, and getOrNull then turns it into null.
    it.printStackTrace()
}.getOrNull()

/**
 * mapNotNull drops messages whose conversion returned null, so the list can be shorter than the
 * DTO list while both paging flags are copied unchanged.
 */
fun GetMessagesResponseDto.toGetMessageResponse() = GetMessageResponse(
    messages = this.messages.mapNotNull { it.toChatMessage() },
    hasNext = this.hasNext,
    hasPrevious = this.hasPrevious
)

fun ChatMessageDto.Body.toBody() = when (this) {
    is ChatMessageDto.Body.Text -> MessageContent.Text(this.content, this.link)
    is ChatMessageDto.Body.Image -> MessageContent.Image(this.url, this.link)
    else -> throw IllegalStateException("Can't handle this type")
}

/**
 * User is used without construction, System gets a new instance on each call, and Self keeps the
 * DTO's client id.
 */
fun ChatMessageDto.Originator.toOriginator() = when (this) {
    is ChatMessageDto.Originator.User -> Originator.User
    is ChatMessageDto.Originator.System -> Originator.System()
    is ChatMessageDto.Originator.Self -> Originator.Self(this.clientId)
    else -> throw IllegalStateException("Can't handle this type")
}

fun SuggestedReplyDto.toSuggestedReply() = SuggestedReply(
    id = SuggestedReplyId(this.id),
    content = this.content
)
