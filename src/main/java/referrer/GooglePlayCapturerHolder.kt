/*
 * Creates the GooglePlayReferrerCapturer on first get, wiring in the shared ReferrerStore,
 * ReferrerLifecycle and the internal component's context, then returns that same instance on later
 * calls.
 */
package referrer

import component.InternalComponentHolder
import provider.ReferrerLifecycleHolder

internal object GooglePlayCapturerHolder {
    lateinit var instance: GooglePlayReferrerCapturer

    fun get(): GooglePlayReferrerCapturer {
        if (!::instance.isInitialized) {
            instance = GooglePlayReferrerCapturer(
                ReferrerStoreHolder.get(),
                ReferrerLifecycleHolder.get(),
                InternalComponentHolder.metrixInternalComponent.context()
            )
        }
        return instance
    }
}
