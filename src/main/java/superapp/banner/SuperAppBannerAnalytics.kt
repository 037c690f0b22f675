/*
 * Builds the four banner analytics events: click and seen, each for the top and bottom placements.
 * They differ only in event name. Each one turns on webEngageTrack and carries the same three
 * params: user id, banner id and a timestamp.
 */
package superapp.banner

import analytics2.AnalyticsEvent
import app.api.errors.syncDeviceTimeWithServer
import app.api.errors.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A null userId is sent as the text "not set"; otherwise the number becomes its string, for
 * example 42 becomes "42".
 */
fun superAppBottomBannerClickEvent(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent =
    AnalyticsEvent("superApp_bottom_banner_clicked").apply {
        webEngageTrack = true
        // The time is read when the event is built, passed through syncDeviceTimeWithServer and
        // converted to a Java date. It is not read when the event is later sent.
        setParams(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            ))
    }

fun superAppBottomBannerSeen(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent =
    AnalyticsEvent("superApp_bottom_banner_seen").apply {
        webEngageTrack = true
        setParams(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            ))
    }

fun superAppTopBannerClickEvent(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent =
    AnalyticsEvent("superApp_top_banner_clicked").apply {
        webEngageTrack = true
        setParams(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            ))
    }

/**
 * This follows the same pattern as the other three builders, and only the event name marks it as
 * the top-banner seen event.
 */
fun superAppTopBannerSeen(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent =
    AnalyticsEvent("superApp_top_banner_seen").apply {
        webEngageTrack = true
        setParams(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            ))
    }
