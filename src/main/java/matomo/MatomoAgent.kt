/*
 * Sends analytics events and screen views to a Matomo tracker that exists only while the config
 * enables it with a server URL. The user id is stored apart from the tracker, so setMatomoConfig
 * can hand it to each new tracker and clearUser can wipe both.
 */
package matomo

import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenEvent
import org.matomo.sdk.Tracker

class MatomoAgent {

    // Null until the app config enables Matomo; events before that are dropped.
    var tracker: Tracker? = null
        private set

    private var userId: String? = null

    fun setMatomoConfig(enable: Boolean, serverUrl: String?) {
        tracker = if (enable && serverUrl != null) Tracker(serverUrl).also { it.userId = userId } else null
    }

    fun setUserId(id: Int) {
        userId = id.toString()
        tracker?.userId = userId
    }

    fun clearUser() {
        userId = null
        tracker?.userId = null
    }

    fun log(event: AnalyticsEvent) {
        // Empty params are sent as null rather than as the text of an empty collection.
        tracker?.trackEvent(event.category, event.matomoKey, event.params.takeIf { it.isNotEmpty() }?.toString())
    }

    fun log(event: AnalyticsScreenEvent) {
        tracker?.trackScreen(event.screenPath, null)
    }

    fun handleCallback(event: AnalyticsEvent) {
        tracker?.let { event.handle(it) }
    }
}
