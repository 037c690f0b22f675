/*
 * Registers the chat feature with Koin. The repository, the notification service, the notification
 * manager and the gateway are singletons; the APIs, use cases and stores are built fresh as
 * factories on every request; the screens' view models come from viewModel. Retrofit,
 * GetRideUseCase, ProfileRepository, the socket pieces, the intent provider and the dispatcher
 * provider are not declared here, so they must come from modules loaded alongside this one.
 */
package chat.di

import app.chat.api.ChatMessageApi
import app.chat.model.RoomIdUtils
import app.chat.repository.ChatRepository
import app.chat.repository.ChatRepositoryImpl
import chat.MarkRoomAsSeen
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import ride.usecase.MarkRoomAsSeenEnqueuer
import taxi.tapsi.viewmodel.VelbeTixViewModel
import usecase.MarkRoomAsSeenUseCase

fun chatModule(): Module = module {
    single<ChatRepository> { ChatRepositoryImpl(get()) }
    // Retrofit builds the DriverChatMessageApi implementation from its annotations;
    // RemoteChatMessageApi wraps it as the ChatMessageApi that ChatSummaryRepository and
    // ChatGateway receive.
    factory { get<Retrofit>().create(DriverChatMessageApi::class.java) }
    factory<ChatMessageApi> { RemoteChatMessageApi(driverChatMessageAPI = get()) }
    factory { ObserveChatMessagesUseCase(repository = get()) }
    factory { ChatTypingUseCase(repository = get()) }
    factory { ChatBlockUseCase(repository = get()) }
    factory { ChatReadStatusUseCase(repository = get()) }
    factory { ChatMemberUseCase(repository = get()) }
    factory { PostChatMessageInLastRide(chatRepository = get(), getRideUseCase = get()) }
    // taxiGoApi resolves to the DriverChatMessageApi factory above, and api to the ChatMessageApi
    // one.
    factory { ChatSummaryRepository(api = get(), taxiGoApi = get()) }
    factory { GetUnreadMessagesUseCase(farRepository = get()) }
    factory { ChatMessageStreamUseCase(observeChatMessagesUseCase = get()) }
    factory { ChatSenderUseCase(sendMessageUseCase = get()) }
    factory { ChatMessageStore(observeChatMessagesUseCase = get(), sendChatUseCase = get()) }
    factory { ChatPresenter(chatMessageStore = get()) }
    factory<MarkRoomAsSeen> { MarkRoomAsSeenEnqueuer() }
    factory { MarkRoomAsSeenUseCase(chatRepository = get()) }
    // androidContext() works only if the Koin start-up registered the Android context;
    // SeenChatUseCase hands it on to MarkRoomAsSeen.
    factory { SeenChatUseCase(context = androidContext(), getRideUseCase = get(), markRoomAsSeen = get()) }
    factory { ChatUnreadUseCase(chatMessageStore = get()) }
    factory { ChatDeleteUseCase(repository = get()) }
    // roomIdUtils must be supplied as a parameter when this view model is requested; the other
    // arguments resolve by the constructor's parameter types, in order.
    viewModel { (roomIdUtils: RoomIdUtils) ->
        VelbeTixViewModel(
            roomIdUtils,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { ChatSummaryViewModel(chatNotificationManager = get()) }
    viewModel { ChatPreviewViewModel(coroutineDispatcherProvider = get()) }
    viewModel { PassengerChatViewModel(profileRepository = get(), chatReadStatusUseCase = get(), chatMemberUseCase = get(), chatSummaryRepository = get()) }
    // The socket, its payload parser, the current ride and the chat's intent, in the constructor's order.
    single { ChatNotificationMicroService(androidContext(), get(), get(), get(), get(), coroutineDispatcherProvider = get()) }
    single { ChatNotificationManager(context = androidContext(), summaryRepository = get()) }
    // As a single, ChatGateway shares the one ChatNotificationMicroService instance, while
    // chatApi, fetchUnreadStatusUseCase and pendingMessageSender are built new for it.
    single { ChatGateway(microService = get(), chatApi = get(), currentRideHandler = get(), fetchUnreadStatusUseCase = get(), pendingMessageSender = get()) }
}
