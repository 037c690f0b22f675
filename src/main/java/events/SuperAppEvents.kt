package events

import analytics2.AnalyticsEvent

/**
 * Super-app home selections. Each event carries the user id, sent as "not set" when there is none.
 */
private fun superAppSelectEvent(key: String, userId: Int?, vararg extra: Pair<String, Any>): AnalyticsEvent =
    AnalyticsEvent(key).apply {
        webEngageTrack = true
        setParams(mapOf("userId" to (userId?.toString() ?: "not set"), *extra))
    }

fun twoTapRideSelectEvent(userId: Int?): AnalyticsEvent = superAppSelectEvent("superApp_two_tap_ride_select", userId)

fun recentDestinationSelectEvent(userId: Int?): AnalyticsEvent = superAppSelectEvent("superApp_recent_destination_select", userId)

fun noFavoriteSelectEvent(userId: Int?): AnalyticsEvent = superAppSelectEvent("superApp_no_favorite_select", userId)

fun announcementBannerSelectEvent(userId: Int?): AnalyticsEvent = superAppSelectEvent("superApp_announcement_banner_select", userId)

fun superAppServiceSelectEvent(userId: Int?, serviceName: String): AnalyticsEvent =
    superAppSelectEvent("superApp_service_select", userId, "serviceName" to serviceName)
