/*
 * Declares a Koin module that makes GeneralOrderStatus a singleton and gathers six services into
 * one singleton list of LifecycleController.
 */
package app.di5

import activity.widget.ActivityWidgetUpdater
import chat.di.ChatNotificationMicroService
import chat.GeneralOrderStatus
import app.base.LifecycleController
import menu.notifications.MenuNotificationsObserverService
import org.koin.dsl.module
import app.socket.SocketService
import ride.showup.ShowUpSocketMicroService

fun serviceModule() = module {

    single { GeneralOrderStatus(get(), get()) }

    // Entries are resolved in this order on first request, failing if any type has no definition
    // in the loaded modules.
    single<List<LifecycleController>> {
        listOf(
            get<ChatNotificationMicroService>(),
            get<SocketService>(),
            get<GeneralOrderStatus>(),
            get<MenuNotificationsObserverService>(),
            get<ActivityWidgetUpdater>(),
            get<ShowUpSocketMicroService>()
        )
    }
}
