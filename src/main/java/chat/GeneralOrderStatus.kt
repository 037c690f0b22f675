package chat

import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider
import chat.di.PostChatMessageInLastRide
import kotlinx.coroutines.launch

/**
 * Sends the replies the passenger types into the chat notification to the current ride's chat.
 */
class GeneralOrderStatus(
    private val postChatMessageInLastRide: PostChatMessageInLastRide,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    fun replyMessage(text: String) {
        launch {
            postChatMessageInLastRide.execute(text)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
