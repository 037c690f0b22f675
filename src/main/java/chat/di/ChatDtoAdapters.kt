package chat.di

import app.chat.model.RoomIdUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import ride.usecase.MarkRoomAsSeenEnqueuer
import taxi.tap30.api.gson.RuntimeTypeAdapterFactory
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.viewmodel.VelbeTixViewModel

/**
 * The JSON "type" field picks the subtype, so these labels must match the server's values exactly.
 */
val chatMessageAdapter: RuntimeTypeAdapterFactory<ChatMessageDto> = RuntimeTypeAdapterFactory.of(
    ChatMessageDto::class.java,
    "type",
    false
).registerSubtype(ChatMessageDto.Announcement::class.java, "ANNOUNCEMENT")
    .registerSubtype(ChatMessageDto.Chat::class.java, "CHAT")

/**
 * No field name is given here, so body and originator use the factory's default discriminator
 * field.
 */
val chatMessageBodyAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Body> = RuntimeTypeAdapterFactory.of(ChatMessageDto.Body::class.java)
    .registerSubtype(ChatMessageDto.Body.Text::class.java, "TEXT")
    .registerSubtype(ChatMessageDto.Body.Image::class.java, "IMAGE")
val chatMessageOriginatorAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Originator> = RuntimeTypeAdapterFactory.of(ChatMessageDto.Originator::class.java)
    .registerSubtype(ChatMessageDto.Originator.Self::class.java, "SELF")
    .registerSubtype(ChatMessageDto.Originator.User::class.java, "USER")
    .registerSubtype(ChatMessageDto.Originator.System::class.java, "SYSTEM")
fun chatModule(): Module = module {
    // One repository instance is shared by every use case below; factory entries build a new
    // object on each injection.
    single<ChatRepository> { ChatRepositoryImpl(get()) }
    factory { get<Retrofit>().create(ChatApi::class.java) }
    factory<ChatRemoteDataSource> { RemoteChatMessageApi(chatApi = get()) }
    factory { ObserveChatMessagesUseCase(repository = get()) }
    factory { ChatTypingUseCase(repository = get()) }
    factory { ChatBlockUseCase(repository = get()) }
    factory { ChatReadStatusUseCase(repository = get()) }
    factory { ChatMemberUseCase(repository = get()) }
    factory { PostChatMessageInLastRide(getLastUserRideIdUseCase = get(), sendMessageUseCase = get()) }
    factory { ChatSummaryRepository(api = get(), taxiGoApi = get()) }
    factory { GetUnreadMessagesUseCase(farRepository = get()) }
    factory { ChatMessageStreamUseCase(observeChatMessagesUseCase = get()) }
    factory { ChatSenderUseCase(sendMessageUseCase = get()) }
    factory { ChatMessageStore(observeChatMessagesUseCase = get(), sendChatUseCase = get()) }
    factory { ChatPresenter(chatMessageStore = get()) }
    factory<RoomSeenEnqueuer> { MarkRoomAsSeenEnqueuer() }
    factory { ChatUnreadUseCase(chatMessageStore = get()) }
    factory { ChatDeleteUseCase(repository = get()) }
    // roomIdUtils must be supplied as a parameter when this view model is requested; the eleven
    // get() calls resolve by the constructor's parameter types, in order.
    viewModel { (roomIdUtils: RoomIdUtils) ->
        VelbeTixViewModel(
            roomIdUtils,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { ChatSummaryViewModel(chatNotificationManager = get()) }
    viewModel { PassengerChatViewModel(profileRepository = get(), chatReadStatusUseCase = get(), chatMemberUseCase = get(), chatSummaryRepository = get()) }
    single { ChatNotificationMicroService(localNotificationService = get(), notificationClickDataFactory = get(), rideRepository = get(), notificationEventFactory = get(), analytics = get()) }
    // As a single it lives for the whole app, so it takes the application context from
    // androidContext().
    single { ChatNotificationManager(context = androidContext(), summaryRepository = get()) }
    single { ChatGateway(microService = get(), chatApi = get(), tokenRepository = get(), connectionConfig = get(), currentRideHandler = get(), fetchUnreadStatusUseCase = get(), pendingMessageSender = get(), billingClient = get(), analytics = get()) }
}
