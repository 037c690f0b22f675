/*
 * Lazily creates one ReferrerStore over the internal component's MetrixStorage and reuses it on
 * later calls.
 */
package referrer

import component.InternalComponentHolder

internal object ReferrerStoreHolder {
    lateinit var instance: ReferrerStore

    fun get(): ReferrerStore {
        if (!::instance.isInitialized) {
            instance = ReferrerStore(InternalComponentHolder.metrixInternalComponent.metrixStorage())
        }
        return instance
    }
}
