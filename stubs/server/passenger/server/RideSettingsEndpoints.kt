// Stand-in for the app's backend: the price of an ongoing ride with edited destinations, return trip
// and waiting time, computed from the ride in RideEndpoints' state and the asked options (the route priced as the
// ride was requested: its preview's service, surge and discount, the waiting with it); a parcel ride's receivers and payer.
package passenger.server

object RideSettingsEndpoints {
    /** What each waiting minute adds to the fare. */
    const val WAITING_FARE_PER_MINUTE = 1_000L

    /** How long a previewed price holds. */
    const val PREVIEW_TTL_SECONDS = 30

    fun register(server: StandInServer) {
        server.route("POST", "v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview") { call ->
            val ride = RideEndpoints.owned(server, call)
            if (!ride.active) throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot be changed")
            val body = call.body
            val destinations = destinations(body) ?: ride.destinations
            val hasReturn = body.get("hasReturn")?.asBoolean ?: ride.hasReturn
            val minutes = body.get("minutes")?.asInt ?: ride.waitingTime
            Reply(mapOf("passengerShare" to price(ride, destinations, hasReturn, minutes), "ttlSeconds" to PREVIEW_TTL_SECONDS))
        }
        // The same options applied to the ride; its fare follows them.
        server.route("PATCH", "v2.3/ride/{rideId}/waitingTimeAndDestinations") { call ->
            val ride = RideEndpoints.owned(server, call)
            if (!ride.active) throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot be changed")
            val body = call.body
            destinations(body)?.let { ride.destinations = it }
            body.get("hasReturn")?.let { ride.hasReturn = it.asBoolean }
            body.get("minutes")?.let { ride.waitingTime = it.asInt }
            // A parcel ride's receivers, one a destination, change with its destinations.
            body.getAsJsonArray("receivers")?.let { ride.deliveryRequestDetails?.add("receivers", it) }
            ride.passengerShare = price(ride, ride.destinations, ride.hasReturn, ride.waitingTime)
            Reply(mapOf("ride" to ride.toDto()))
        }
        // Who pays a parcel ride, the sender or the receiver; settled once the parcel is on board.
        server.route("PATCH", "v2.3/ride/{rideId}/payer") { call ->
            val ride = RideEndpoints.owned(server, call)
            val details = ride.deliveryRequestDetails ?: throw ApiError(409, "NOT_A_DELIVERY", "Only a parcel ride has a payer")
            if (!ride.active || ride.status == "ON_BOARD") throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot change its payer")
            val payer = call.body.get("payer")?.asString
            if (payer != "SENDER" && payer != "RECEIVER") throw ApiError(400, "INVALID_PAYER", "The payer is SENDER or RECEIVER")
            details.addProperty("payer", payer)
            Reply(null)
        }
    }

    private fun destinations(body: com.google.gson.JsonObject): List<RideEndpoints.Point>? =
        body.getAsJsonArray("destinations")?.map {
            val location = it.asJsonObject.getAsJsonObject("location")
            RideEndpoints.Point(location.get("latitude").asDouble, location.get("longitude").asDouble)
        }

    /** The route and waiting priced as the ride was: by its preview's quote (the service, surge and discount), else its fare plus waiting. */
    private fun price(ride: RideEndpoints.Ride, destinations: List<RideEndpoints.Point>, hasReturn: Boolean, minutes: Int): Long {
        val route = if (hasReturn) destinations + ride.origin else destinations
        return ride.quote?.price(RidePreviewEndpoints.allServices.first { it.key == ride.serviceKey }, ride.origin, route, ride.numberOfPassengers, minutes)
            ?.let { (full, discount) -> full - discount } ?: (RideEndpoints.fare(ride.origin, route, ride.numberOfPassengers) + minutes * WAITING_FARE_PER_MINUTE)
    }
}
