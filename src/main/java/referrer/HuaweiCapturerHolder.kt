/*
 * Creates the HuaweiReferrerCapturer on first get from the shared ReferrerStore, ReferrerLifecycle
 * and internal component context, and returns that same instance afterwards.
 */
package referrer

import component.InternalComponentHolder
import provider.ReferrerLifecycleHolder

internal object HuaweiCapturerHolder {
    lateinit var instance: HuaweiReferrerCapturer

    fun get(): HuaweiReferrerCapturer {
        if (!::instance.isInitialized) {
            instance = HuaweiReferrerCapturer(
                ReferrerStoreHolder.get(),
                ReferrerLifecycleHolder.get(),
                InternalComponentHolder.metrixInternalComponent.context()
            )
        }
        return instance
    }
}
