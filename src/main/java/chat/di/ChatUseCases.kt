package chat.di

import app.chat.repository.ChatRepository

/*
 * Classes only chatModule names: no member of them is called anywhere, so each just holds what
 * the module hands it.
 */

class ObserveChatMessagesUseCase(private val repository: ChatRepository)

class ChatTypingUseCase(private val repository: ChatRepository)

class ChatBlockUseCase(private val repository: ChatRepository)

class ChatReadStatusUseCase(private val repository: ChatRepository)

class ChatMemberUseCase(private val repository: ChatRepository)

class ChatDeleteUseCase(private val repository: ChatRepository)

class ChatMessageStreamUseCase(private val observeChatMessagesUseCase: ObserveChatMessagesUseCase)

class ChatSenderUseCase(private val sendMessageUseCase: PostChatMessageInLastRide)

class ChatMessageStore(
    private val observeChatMessagesUseCase: ObserveChatMessagesUseCase,
    private val sendChatUseCase: ChatSenderUseCase,
)

class ChatPresenter(private val chatMessageStore: ChatMessageStore)

class ChatUnreadUseCase(private val chatMessageStore: ChatMessageStore)
