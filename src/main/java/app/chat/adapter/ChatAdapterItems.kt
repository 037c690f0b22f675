/*
 * Maps each message to one list row by its kind: a Retry to an unsent row, an Announcement to a
 * status row, and a Chat to an image, self or remote row.
 */
package app.chat.adapter

import app.chat.item.ChatItem
import app.chat.item.ImageChatMessageItem
import app.chat.item.RemoteChatMessageItem
import app.chat.item.SelfChatMessageItem
import app.chat.item.StatusChatMessageItem
import app.chat.item.UnsentChatMessageItem
import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import taxi.tapsi.chat.domain.Originator

/** The chat list's rows for [this] messages, in the same order. */
fun List<ChatMessage>.toAdapterItems(): List<ChatItem> = map { message ->
    when (message) {
        is ChatMessage.Retry -> UnsentChatMessageItem(message)
        is ChatMessage.Announcement -> StatusChatMessageItem(message)
        is ChatMessage.Chat -> when {
            // This check comes before the originator check, so an image this device sent becomes
            // an image row.
            message.body is MessageContent.Image -> ImageChatMessageItem(message)
            message.originator is Originator.Self -> SelfChatMessageItem(message)
            else -> RemoteChatMessageItem(message)
        }
    }
}
