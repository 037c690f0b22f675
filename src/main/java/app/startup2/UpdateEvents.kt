package app.startup2

import analytics2.AnalyticsEvent

/** Analytics events of the update screens. */
object UpdateEvents {
    /** The download button of the optional update screen was tapped. */
    fun getOptionalUpdateEvent(): AnalyticsEvent = AnalyticsEvent("optional_update_download")
}
