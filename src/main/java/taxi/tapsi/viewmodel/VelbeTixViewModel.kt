package taxi.tapsi.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.chat.model.ChatConfig
import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import app.chat.model.MessageId
import app.chat.model.RoomIdUtils
import app.chat.model.SuggestedReply
import app.chat.repository.ChatRepository
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.Resource
import app.state.Success
import app.state.isLoading
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.viewmodel.BaseStatefulViewModel
import chat.ChatRoomId
import chat.MarkRoomAsSeen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ridestate.GetRideUseCase
import taxi.tapsi.chat.domain.remote.NewChatMessageDto
import usecase.MarkRoomAsSeenUseCase
import java.util.UUID

/**
 * The messages of one ride's chat room with the driver: loads the latest page, older pages as the
 * list is scrolled up, sends the passenger's messages and suggested replies, and marks the room
 * as seen. The chat follows the ride's chat config: while it is disabled no message is shown.
 */
class VelbeTixViewModel(
    roomIdUtils: RoomIdUtils,
    private val chatRepository: ChatRepository,
    private val markRoomAsSeenUseCase: MarkRoomAsSeenUseCase,
    private val markRoomAsSeen: MarkRoomAsSeen,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseStatefulViewModel<VelbeTixViewModel.ChatState>(ChatState(), coroutineDispatcherProvider) {

    val roomId = ChatRoomId(roomIdUtils.value)

    /** The message being posted: loading, then the message the server stored, or the failure. */
    val postingMessageLiveData = MutableLiveData<Resource<ChatMessage>>(IdleState)

    private var isMarkingRoomAsSeen = false
    private var isLoadingReachedBeginning = false

    data class ChatState(
        val messages: PagedResource<List<ChatMessage>> = PagedResourceRequest(1, PAGE_SIZE),
        val previewMessages: Resource<List<ChatMessage>> = IdleState,
        val config: Resource<ChatConfig> = IdleState,
        val suggestedReplies: List<SuggestedReply> = emptyList(),
    )

    override fun onCreate() {
        launch {
            getRideUseCase.ride
                .map { ride -> ChatConfig(enabled = ride?.chatConfig?.enabled == true, maxMessageLength = MAX_MESSAGE_LENGTH) }
                .distinctUntilChanged()
                .collect { newConfig ->
                    val previous = currentState.config.data
                    applyState {
                        if (newConfig.enabled) copy(config = Success(newConfig))
                        // Chat is disabled: no message is shown.
                        else copy(
                            config = Success(newConfig),
                            messages = PagedResourceRequest<List<ChatMessage>>(1, PAGE_SIZE).toLoaded(emptyList(), 1, 0, false),
                            previewMessages = Success(emptyList()),
                            suggestedReplies = emptyList(),
                        )
                    }
                    // Chat was enabled again: reload the messages.
                    if (previous != null && !previous.enabled && newConfig.enabled) getMessages()
                }
        }
    }

    fun chatViewCreated(viewDidResume: Boolean = false, fromHistory: Boolean = false) {
        getMessages()
        if (viewDidResume) markRoomAsSeen()
    }

    fun onResume() {
        markRoomAsSeen()
    }

    /** Leaving the chat marks the room as seen in the background, even after this view model is gone. */
    fun viewDestroyed(context: Context) {
        markRoomAsSeen.execute(context, roomId)
    }

    /** The list was scrolled to its newest message: the latest page is fetched again. */
    fun reachedEndOfMessages() {
        if (currentState.messages.isLoading) return
        getMessages()
    }

    /** The list was scrolled to its oldest message: the page before it is fetched. */
    fun reachedBeginningOfMessages() {
        val messages = currentState.messages
        val oldest = messages.data?.firstOrNull() ?: return
        if (isLoadingReachedBeginning || !messages.hasMorePages || messages.isLoading) return
        isLoadingReachedBeginning = true
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    chatRepository.fetchPaginatedMessages(roomId.id, oldest.id.id, messages.page + 1)
                }
            }.onSuccess { response ->
                applyState {
                    val older = response.messages.filter { message -> it.messages.data.orEmpty().none { message.id == it.id } }
                    copy(
                        messages = it.messages.toLoaded(
                            data = older + it.messages.data.orEmpty(),
                            newPage = it.messages.page + 1,
                            newTotal = response.messages.size,
                            hasMorePages = response.hasPrevious,
                        ),
                    )
                }
            }.onFailure { it.printStackTrace() }
            isLoadingReachedBeginning = false
        }
    }

    fun postMessage(text: String) {
        send(NewChatMessageDto(tag = UUID.randomUUID().toString(), body = NewChatMessageDto.Body(text, null)))
    }

    fun sendSuggestedReply(reply: SuggestedReply) {
        postMessage(reply.content)
    }

    fun resendMessage(message: ChatMessage) {
        val body = when (val content = message.body) {
            is MessageContent.Text -> NewChatMessageDto.Body(content.content, content.link)
            is MessageContent.Image -> NewChatMessageDto.Body(content.url, content.link)
        }
        send(NewChatMessageDto(tag = UUID.randomUUID().toString(), body = body), replacing = message)
    }

    /** Posts [dto]; [replacing] is the unsent message it sends again, which leaves the list either way. */
    private fun send(dto: NewChatMessageDto, replacing: ChatMessage? = null) {
        postingMessageLiveData.value = Loading
        // [message], sent or unsent, ends the list in place of [replacing] and of an earlier copy of itself.
        fun show(message: ChatMessage, sent: Boolean) = applyState {
            val list = it.messages.data.orEmpty().filter { old -> old.id != message.id && old != replacing } + message
            copy(
                messages = it.messages.toLoaded(list, it.messages.page, list.size, it.messages.hasMorePages),
                previewMessages = Success(list.filter { message -> message.seenTime == null }),
                // A reply answers the suggestions; they are gone until the driver writes again.
                suggestedReplies = if (sent) emptyList() else suggestedReplies,
            )
        }
        launch {
            runCatching {
                withContext(ioDispatcher()) { chatRepository.postMessage(roomId.id, dto) }
            }.onSuccess { message ->
                show(message, sent = true)
                postingMessageLiveData.value = Success(message)
            }.onFailure {
                it.printStackTrace()
                // The message stays in the list as unsent, with its retry button.
                val unsent = ChatMessage.Retry(
                    MessageId(dto.tag), replacing?.body ?: MessageContent.Text(dto.body.content, dto.body.link),
                    RoomIdUtils(roomId.id), false, null, System.currentTimeMillis(), emptyList(),
                )
                show(unsent, sent = false)
                postingMessageLiveData.value = Fail(it, it.message)
            }
        }
    }

    private fun getMessages() {
        val before = currentState.messages
        applyState { copy(messages = it.messages.toLoading()) }
        launch {
            runCatching {
                withContext(ioDispatcher()) { chatRepository.fetchRecentMessages(roomId.id) }
            }.onSuccess { response ->
                applyState {
                    val enabled = it.config.data?.enabled != false
                    val list = if (enabled) response.messages.sortedBy { message -> message.createdAt } else emptyList()
                    // Unsent messages stay after the server's until they are sent again.
                    val shown = if (enabled) list + it.messages.data.orEmpty().filterIsInstance<ChatMessage.Retry>() else list
                    // Older pages already shown stay above the latest page when it joins them.
                    val older = it.messages.data.orEmpty().run { take(indexOfFirst { old -> old.id == list.firstOrNull()?.id }.coerceAtLeast(0)) }
                    copy(
                        messages = if (older.isEmpty()) PagedResourceRequest<List<ChatMessage>>(1, PAGE_SIZE)
                            .toLoaded(shown, 1, shown.size, response.hasPrevious)
                        else before.toLoaded(older + shown, before.page, shown.size, before.hasMorePages),
                        previewMessages = Success(list.filter { message -> message.seenTime == null }),
                        suggestedReplies = list.lastOrNull()?.suggestedReplies.orEmpty(),
                    )
                }
            }.onFailure { error ->
                error.printStackTrace()
                applyState { copy(messages = it.messages.toFailed(error, error.message)) }
            }
        }
    }

    private fun markRoomAsSeen() {
        if (isMarkingRoomAsSeen) return
        isMarkingRoomAsSeen = true
        launch {
            runCatching { withContext(ioDispatcher()) { markRoomAsSeenUseCase.execute(roomId) } }
                .exceptionOrNull()?.printStackTrace()
            // Reset after success and after failure, so a later resume marks the room again.
            isMarkingRoomAsSeen = false
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        const val MAX_MESSAGE_LENGTH = 200
    }
}
