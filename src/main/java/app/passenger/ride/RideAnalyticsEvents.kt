/*
 * Defines ride analytics events, with fixed ones as values and parameterised ones built per call.
 */
package app.passenger.ride

import analytics2.AnalyticsEvent
import analytics2.log

val selectNewsItemEvent = AnalyticsEvent("buttomesheet_weblog")

val clickOnRideDetailsEvent = AnalyticsEvent("trip_select")

fun rideFinishedEvent(userIdToLog: Int) = AnalyticsEvent("ride_finished").apply {
    metrixKey = "qhkvj"
    params.putAll(mapOf("userId" to userIdToLog.toString()))
}

val sendRideReceiptEvent = AnalyticsEvent("trip_sendreceipt")

/**
 * Unlike rideFinishedEvent, this logs the event itself rather than returning it.
 */
fun sendTextToDriver(rideStatus: String) {
    val event = AnalyticsEvent("sms_to_driver").apply {
        params.putAll(mapOf("rideStatus" to rideStatus))

    }
    log(event)
}
