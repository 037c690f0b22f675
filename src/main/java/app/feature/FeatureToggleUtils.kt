/*
 * Helpers that run code only when all the given feature flags are enabled.
 */
package app.feature

/**
 * Returns false at the first disabled flag; an empty argument list yields true.
 */
fun isFeatureEnabled(vararg featureToggle: FeatureFlags): Boolean {
    for (feature in featureToggle) {
        if (!feature.enabled) {
            return false
        }
    }
    return true
}

fun withFeature(vararg featureToggle: FeatureFlags, action: () -> Unit) {
    if (isFeatureEnabled(*featureToggle)) {
        action()
    }
}
