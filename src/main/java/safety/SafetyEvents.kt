package safety

import analytics2.AnalyticsEvent

/**
 * Analytics events of the safety button and the safety sheets.
 */
object SafetyEvents {
    /** The safety button was tapped while the passenger chooses a ride. */
    val safetyAfterRideSelect: AnalyticsEvent
        get() = AnalyticsEvent(key = "safety_after_ride_select")

    /** The share-the-ride action of the safety sheets was tapped. */
    val safetyQuateVikRight: AnalyticsEvent
        get() = AnalyticsEvent(key = "safety_quate_vik_right")
}
