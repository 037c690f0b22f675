package app.chat.item

import app.chat.model.ChatMessage

/** A row of the chat list: one message, or the driver card above them. */
interface ChatItem

/** A message this device sent. */
data class SelfChatMessageItem(val chatMessage: ChatMessage.Chat) : ChatItem

/** A text message of the driver or the system. */
data class RemoteChatMessageItem(val chatMessage: ChatMessage.Chat) : ChatItem

/** A message of this device that was not posted; it can be sent again. */
data class UnsentChatMessageItem(val chatMessage: ChatMessage.Retry) : ChatItem

/** A message whose body is an image. */
data class ImageChatMessageItem(val chatMessage: ChatMessage.Chat) : ChatItem

/** An announcement of the chat room, such as a change of the ride. */
data class StatusChatMessageItem(val chatMessage: ChatMessage.Announcement) : ChatItem
