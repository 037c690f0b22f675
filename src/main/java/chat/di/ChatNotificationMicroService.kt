package chat.di

import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider

/**
 * The app-wide service (started with the others of serviceModule) behind the chat notifications.
 * Nothing in the code says what it watches, so starting and stopping it does nothing.
 */
class ChatNotificationMicroService(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    override fun onStart() {
    }

    override fun onStop() {
    }
}
