/*
 * Builds and logs the ride rating's analytics events.
 */
package app.di

import analytics2.AnalyticsEvent
import analytics2.log
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Analytics events of the ride rating.
 */
object RatingAnalytics {
    /**
     * Only builds the event; the caller must log it. A null userId becomes the string "null".
     */
    fun npsRateEvent(userId: Int?, rideId: RideId, value: Int) = AnalyticsEvent(
        "nps_rate",
        hashMapOf("userId" to userId.toString(), "rideId" to rideId.id, "value" to value)
    )

    /**
     * Builds and logs in one step, unlike npsRateEvent.
     */
    fun logSelectDriverBadgeEvent(badge: String) =
        log(AnalyticsEvent("select_driver_badge", hashMapOf("badge" to badge)))
}
