package app.feature

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether a feature is on, as a flow that follows later changes.
 */
interface FeatureToggleExecutor {
    fun execute(featureToggles: FeatureFlags): Flow<Boolean>
}
