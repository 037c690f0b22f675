/*
 * Passes the flag's enabledFlow through unchanged as the toggle state.
 */
package app.feature

import kotlinx.coroutines.flow.StateFlow

class FeatureToggleFlowExecutor : FeatureToggleExecutor {

    override fun execute(featureToggles: FeatureFlags): StateFlow<Boolean> = featureToggles.enabledFlow
}
