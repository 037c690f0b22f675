package forceupdate

import analytics2.AnalyticsEvent

/** The download button of the force update screen was tapped. */
fun getForceUpdateEvent(): AnalyticsEvent = AnalyticsEvent("force_update_download")
