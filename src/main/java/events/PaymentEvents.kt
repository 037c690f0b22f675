package events

import analytics2.AnalyticsEvent

/**
 * An online credit charge the passenger paid: who, and how much.
 */
fun onlineChargeEvent(userId: Int?, paymentAmount: Int): AnalyticsEvent =
    AnalyticsEvent("online_charge").apply {
        webEngageTrack = true
        setParams(mapOf("userId" to (userId?.toString() ?: "not set"), "amount" to paymentAmount))
    }
