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

    /** The safety (call security) action of the share sheet was tapped after a ride, from the origin or rating page. */
    val safetyAfterRideCallSecurity: AnalyticsEvent
        get() = AnalyticsEvent(key = "safety_after_ride_call_security")

    /** The safety (danger) action of the share sheet was tapped during a ride. */
    val safetyDangerRight: AnalyticsEvent
        get() = AnalyticsEvent(key = "safety_danger_right")
}
