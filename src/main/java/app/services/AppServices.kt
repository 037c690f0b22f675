/*
 * Implements ServiceContainer by handing out three lifecycle services, each requested through its
 * own holder's getOrInvoke with a factory that builds the service around an AppEnvironment, itself
 * requested through AppLifecycleListenerHolder.
 */
package app.services

import locator.ServiceContainer
import lifecycle.ActivityEvents
import lifecycle.ActivityEventsHolder
import lifecycle.AppEnvironment
import lifecycle.AppLifecycleListenerHolder
import lifecycle.ForegroundTracker
import lifecycle.ForegroundTrackerHolder
import lifecycle.LifecycleCallbacks
import lifecycle.LifecycleCallbacksHolder

class AppServices : ServiceContainer {
    override fun appState()= ForegroundTrackerHolder.getOrInvoke { ForegroundTracker(AppLifecycleListenerHolder.getOrInvoke { AppEnvironment() }) }

    override fun lifecycle() = ActivityEventsHolder.getOrInvoke { ActivityEvents(AppLifecycleListenerHolder.getOrInvoke { AppEnvironment() }) }

    override fun lifecycleNotifier() = LifecycleCallbacksHolder.getOrInvoke { LifecycleCallbacks(AppLifecycleListenerHolder.getOrInvoke { AppEnvironment() }) }

    /**
     * The empty companion lets companion extension members be declared on AppServices.
     */
    companion object
}
