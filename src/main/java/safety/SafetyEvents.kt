package safety

import analytics2.AnalyticsEvent

/**
 * Analytics events of the safety button on the ride request screens.
 */
object SafetyEvents {
    /** The safety button was tapped while the passenger chooses a ride. */
    val safetyAfterRideSelect: AnalyticsEvent
        get() = AnalyticsEvent(key = "safety_after_ride_select")
}
