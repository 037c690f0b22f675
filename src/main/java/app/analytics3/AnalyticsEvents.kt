/*
 * Builds the analytics events sent for ride previews, delivery redirection and ride requests.
 * Every function creates a fresh AnalyticsEvent under a fixed name, flags it for WebEngage
 * tracking, and fills its params with the user id, or "not set" when the id is null, plus ride or
 * service details. All but rideRequestEvent also stamp the event with the device clock synced to
 * the server at call time. The top-level vals are built once without params, so every use shares
 * the same instance.
 */
package app.analytics3

import analytics2.AnalyticsEvent
import app.api.errors.syncDeviceTimeWithServer
import app.api.errors.toJavaDate
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun peykTorvaVexReDirectCancelEvent(userId: Int?) =
    AnalyticsEvent("delivery_ride_preview_redirection_canceled").let {
        it.webEngageTrack = true
        it.params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
        ))
        it
    }

val connectionErrorRetryEvent =
    AnalyticsEvent("connection_error_retry")
val connectionErrorViewEvent =
    AnalyticsEvent("connection_error_view")
val clickOnEditOrigin =
    AnalyticsEvent("edit_origin_capsule")
val clickOnEditDestination =
    AnalyticsEvent("edit_destination_capsule")


fun peykTorvaVexSelectEvent(serviceKey: String, userId: Int?) =
    AnalyticsEvent("delivery_ride_preview_selected_service").let {
        it.webEngageTrack = true
        it.params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "serviceKey" to serviceKey,
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
        ))
        it
    }

fun peykTorvaVexSelectReDirectHomeEvent(userId: Int?) =
    AnalyticsEvent("delivery_ride_preview_redirection_accepted").let {
        it.webEngageTrack = true
        it.params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
        ))
        it
    }

fun torvaVexGetEvent(
    servicesAttributes: List<Map<String, Any>>,
    userId: Int?,
    hasReturn: Boolean,
    waitingTime: Int
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_get").let { event ->
        event.webEngageTrack = true
        event.params.putAll(mutableMapOf<String, Any>(
            "userId" to (userId?.toString() ?: "not set"),
            "hasReturn" to hasReturn,
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            "waitingTime" to waitingTime
        ).apply {
            // Attribute maps are merged in list order, so a key that appears in two services keeps
            // the later value. Any such key also overwrites the base entries above, for example
            // "userId" or "time".
            servicesAttributes.forEach {
                putAll(it)
            }
        })
        event
    }
}

fun torvaVexSelectedServiceEvent(
    serviceKey: String,
    serviceAttributes: Map<String, Any>,
    userId: Int?
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_selected_service").let {
        it.webEngageTrack = true
        it.params.putAll(mutableMapOf<String, Any>(
            "serviceKey" to serviceKey,
            "userId" to (userId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
        ).apply {
            // A serviceAttributes entry named "serviceKey", "userId" or "time" replaces the value
            // set above it.
            putAll(serviceAttributes)
        })
        it
    }
}


fun rideRequestEvent(ride: Ride, userId: Int?): AnalyticsEvent {
    return AnalyticsEvent("ride_request").let {
        it.webEngageTrack = true
        it.params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "userRole" to "PASSENGER",
            "serviceKey" to ride.serviceKey,
            "hasReturn" to ride.hasReturn,
            "numberOfPassenger" to ride.numberOfPassengers,
            "waitingTime" to ride.waitingTime,
            "discount" to ride.passengerPrice - ride.passengerShare,
            "passengerShare" to ride.passengerShare
        ))
        it
    }
}
