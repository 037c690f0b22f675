package splash

import activitytracker.ActivityLifecycleTracker
import app.splash.AppOpenEventTracker
import app.startup2.SocketStateHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/** The start-up definitions: the splash screen's destination builder, the app-open event, the activity tracker. */
fun splashModule(): Module = module {
    single { ActivityLifecycleTracker() }
    factory { SocketStateHolder(accountManager = get(), userRepository = get()) }
    factory { AppOpenEventTracker(getUserIdUseCase = get()) }
}
