package app.feature

import xm.r0_2

class FeatureToggleFlowExecutor : FeatureToggleExecutor {

    /**
     * Returns the flag's own enabledFlow rather than reading enabled once.
     */
    override fun execute(featureToggles: FeatureFlags): r0_2<Boolean> = featureToggles.enabledFlow
}
