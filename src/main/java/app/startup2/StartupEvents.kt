package app.startup2

import analytics2.AnalyticsEvent

/**
 * Analytics events of the app's start-up.
 */
object StartupEvents {
    /**
     * The app was opened; a null user id (no active user) is sent as "not set".
     */
    fun appOpenEvent(userId: Int?, isAppInBackground: Boolean): AnalyticsEvent =
        AnalyticsEvent(
            key = "app_open",
            params = mutableMapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "isAppInBackground" to isAppInBackground,
            ),
        )
}
