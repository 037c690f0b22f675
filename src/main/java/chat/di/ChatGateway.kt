package chat.di

import app.chat.api.ChatMessageApi
import ridestate.GetRideUseCase

/** Only chatModule names it: no member is called anywhere, so it just holds what the module hands it. */
class ChatGateway(
    private val microService: ChatNotificationMicroService,
    private val chatApi: ChatMessageApi,
    private val currentRideHandler: GetRideUseCase,
    private val fetchUnreadStatusUseCase: GetUnreadMessagesUseCase,
    private val pendingMessageSender: PostChatMessageInLastRide,
)
