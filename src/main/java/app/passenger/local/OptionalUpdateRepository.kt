/*
 * Mirrors the stored optional-update info into a StateFlow and tracks how many more times the
 * prompt may be shown. Setting an update writes the store first and then publishes the stored
 * value. A changed version resets the counter, a null update zeroes it, and each shown prompt
 * lowers it.
 */
package app.passenger.local

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import passenger.api.OptionalUpdateStore
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

open class OptionalUpdateRepository(private val optionalUpdateCache: OptionalUpdateLocalStore) :
    OptionalUpdateStore {

    /**
     * Seeded once from the store; later values reach it only through updateOptionalUpdate.
     */
    private val optionalUpdateFlow =
        MutableStateFlow<OptionalUpdateInfo?>(optionalUpdateCache.optionalUpdate)

    override fun optionalUpdate(): StateFlow<OptionalUpdateInfo?> = optionalUpdateFlow

    fun updateOptionalUpdate(optionalUpdate: OptionalUpdateInfo?) {
        // An update equal to the stored one returns here, so sending it again neither republishes
        // it nor resets the counter.
        if (optionalUpdate == optionalUpdateCache.optionalUpdate) return

        val oldVersion = optionalUpdateCache.optionalUpdate?.version
        optionalUpdateCache.optionalUpdate = optionalUpdate
        optionalUpdateFlow.value = optionalUpdateCache.optionalUpdate

        // A new version restores the number of times the prompt may be shown
        val newVersion = optionalUpdate?.version
        // For example, a move from version 5 to 6 sets the counter to skipCount, while the same
        // version with other fields changed keeps the current count.
        if (oldVersion != newVersion && optionalUpdate != null) {
            optionalUpdateCache.optionalUpdateAvailableCount =
                optionalUpdate.skipCount
        }
    }

    override fun setOptionalUpdate(optionalUpdate: OptionalUpdateInfo?) {
        updateOptionalUpdate(optionalUpdate)
        // Runs even when updateOptionalUpdate returned early, so a null always leaves the counter
        // at 0 and stops prompts.
        if (optionalUpdate == null) {
            optionalUpdateCache.optionalUpdateAvailableCount =
                0
        }
    }

    override fun shownOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo) {
        // The floor keeps the counter from going negative: 0 - 1 stays 0.
        optionalUpdateCache.optionalUpdateAvailableCount =
            (optionalUpdateCache.optionalUpdateAvailableCount - 1).coerceAtLeast(0)
    }

    override fun shouldShowOptionalUpdate(): Boolean {
        return optionalUpdateCache.optionalUpdateAvailableCount > 0
    }
}
