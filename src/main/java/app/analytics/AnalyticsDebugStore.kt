/*
 * Keeps each added analytics event in an in-memory list and holds the debug-mode flag in a boolean
 * preference created with a false default.
 */
package app.analytics

import analytics2.AnalyticsEvent
import app.debug.AnalyticsDebugController
import app.network.error.booleanPref

class AnalyticsDebugStore : AnalyticsDebugController {
    override val events: MutableList<AnalyticsEvent> = mutableListOf()

    private val debugModePref = booleanPref("AnalyticsDebugMode", false)
    /**
     * Reads and writes of this property go through the preference delegate.
     */
    private var _isDebugModeEnabled: Boolean by debugModePref

    override fun add(event: AnalyticsEvent) {
        events.add(event)
    }

    override fun isDebugModeEnabled(): Boolean = _isDebugModeEnabled

    override fun toggleDebugModeEnabled(enabled: Boolean) {
        _isDebugModeEnabled = enabled
    }
}
