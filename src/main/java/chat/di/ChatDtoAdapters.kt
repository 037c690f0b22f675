/*
 * Builds Gson runtime type adapter factories that pick the concrete subclass of a chat message,
 * its body and its originator from a label in the JSON.
 */
package chat.di

import taxi.tap30.api.gson.RuntimeTypeAdapterFactory
import taxi.tapsi.chat.domain.remote.ChatMessageDto

/**
 * The "type" field chooses the subclass, so "CHAT" reads as Chat and "ANNOUNCEMENT" as
 * Announcement.
 */
val chatMessageAdapter: RuntimeTypeAdapterFactory<ChatMessageDto> = RuntimeTypeAdapterFactory.of(
    ChatMessageDto::class.java,
    "type",
    false
).registerSubtype(ChatMessageDto.Announcement::class.java, "ANNOUNCEMENT")
    .registerSubtype(ChatMessageDto.Chat::class.java, "CHAT")

/**
 * Body labels are "TEXT" and "IMAGE".
 */
val chatMessageBodyAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Body> = RuntimeTypeAdapterFactory.of(ChatMessageDto.Body::class.java)
    .registerSubtype(ChatMessageDto.Body.Text::class.java, "TEXT")
    .registerSubtype(ChatMessageDto.Body.Image::class.java, "IMAGE")
/**
 * Originator labels are "SELF", "USER" and "SYSTEM".
 */
val chatMessageOriginatorAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Originator> = RuntimeTypeAdapterFactory.of(ChatMessageDto.Originator::class.java)
    .registerSubtype(ChatMessageDto.Originator.Self::class.java, "SELF")
    .registerSubtype(ChatMessageDto.Originator.User::class.java, "USER")
    .registerSubtype(ChatMessageDto.Originator.System::class.java, "SYSTEM")
