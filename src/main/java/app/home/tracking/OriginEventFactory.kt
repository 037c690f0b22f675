/*
 * Builds analytics events for the back and menu clicks on the origin screen. Each event name is
 * prefixed with the service name, and each event carries user and time parameters.
 */
package app.home.tracking

import analytics2.AnalyticsEvent
import app.api.errors.syncDeviceTimeWithServer
import app.api.errors.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun originBackSelectEvent(userId: Int?, serviceName: String): AnalyticsEvent {
    return AnalyticsEvent("${serviceName}_origin_back_clicked").apply {
        webEngageTrack = true
        // A null userId is sent as the literal "not set". The time is TimeEpoch.now() passed
        // through syncDeviceTimeWithServer and then converted to a Date.
        setParams(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
        ))
    }
}

fun originMenuSelectEvent(userId: Int?, serviceName: String): AnalyticsEvent {
    return AnalyticsEvent("${serviceName}_origin_menu_clicked").apply {
        webEngageTrack = true
        setParams(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
        ))
    }
}
