/*
 * Starts itself as soon as it is created. While started, it collects menu notifications from the
 * fetch use case and prints each one.
 */
package menu.notifications

import app.base.LifecycleController
import app.flow.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import menu.notifications2.FetchMenuNotificationsUseCase

class MenuNotificationsObserverService(
    private val fetchMenuNotificationsUseCase: FetchMenuNotificationsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {

    override fun create() {
        super.create()
        start()
    }

    override fun onStart() {
        launch {
            // collectLatest cancels the print for an older value when a newer one arrives. The
            // coroutine is launched in the controller's own scope.
            fetchMenuNotificationsUseCase.execute().collectLatest {
                println(it)
            }
        }
    }

    override fun onStop() {
    }

}
