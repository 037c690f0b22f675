package app.debug

import analytics2.AnalyticsEvent

/** The analytics events captured for the debug tools, and whether analytics debug mode is on. */
interface AnalyticsDebugController {
    val events: List<AnalyticsEvent>

    fun add(event: AnalyticsEvent)

    fun isDebugModeEnabled(): Boolean

    fun toggleDebugModeEnabled(enabled: Boolean)
}
