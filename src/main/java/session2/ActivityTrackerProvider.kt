/*
 * Lazily builds one ActivityTracker from the DI components, using the lifecycle events and server
 * config, and caches it so later calls return the same instance.
 */
package session2

import app.di.Components

object ActivityTrackerProvider {

    private val metrixInternalComponent
        get() = Components.metrixInternalComponent

    private val lifecycleComponent
        get() = Components.lifecycleComponent

    private val lifecycle
        get() = lifecycleComponent.lifecycle()

    private var instance: ActivityTracker? = null

    fun getActivityTracker(): ActivityTracker {
        return instance ?: ActivityTracker(lifecycle, metrixInternalComponent.serverConfig()).also { instance = it }
    }

    /**
     * Returns the same cached tracker, typed as Any.
     */
    fun get(): Any = getActivityTracker()
}
