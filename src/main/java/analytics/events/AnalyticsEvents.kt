/*
 * Builds analytics events for home-screen taps, each with webEngageTrack set and the same two
 * params: userId as a string, or "not set" when it is null, and the current time passed through
 * syncDeviceTimeWithServer and converted to a Java Date. The events differ only in their names.
 */
package analytics.events

import analytics2.AnalyticsEvent
import app.api.errors.syncDeviceTimeWithServer
import app.api.errors.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

internal fun announcementBannerSelectEvent(userId: Int?) = AnalyticsEvent("top_banner_clicked").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()))
}

internal fun noFavoriteSelectEvent(userId: Int?) = AnalyticsEvent("bottom_banner_clicked").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()))
}

internal fun recentDestinationSelectEvent(userId: Int?) = AnalyticsEvent("recent_clicked").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()))
}

/**
 * The event name is built from serviceName, so "bike" gives the event "bike_clicked".
 */
internal fun superAppServiceSelectEvent(userId: Int?, serviceName: String) = AnalyticsEvent("${serviceName}_clicked").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()))
}

internal fun twoTapRideSelectEvent(userId: Int?) = AnalyticsEvent("otr_clicked").apply {
    webEngageTrack = true
    setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()))
}
