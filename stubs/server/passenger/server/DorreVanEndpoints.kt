// Stand-in for the app's backend: the urgent price of an open ride request and raising the request
// to it (the ride is then tagged urgent). Kept in memory, on the rides of RideEndpoints.
package passenger.server

object DorreVanEndpoints {
    /** The urgent price: the fare raised by a fifth, rounded up to a thousand. */
    fun urgentPrice(passengerShare: Long): Long = (passengerShare * 6 / 5 + 999) / 1000 * 1000

    /** Only a request still looking for a driver, and not raised before, can be made urgent. */
    private fun open(server: StandInServer, call: Call): RideEndpoints.Ride {
        val ride = RideEndpoints.owned(server, call).also(RideEndpoints::expire)
        if (ride.status != "FINDING_DRIVER") throw ApiError(409, "INVALID_RIDE_STATUS", "Only an open request can be made urgent")
        if (ride.tags.any { it["id"] == "URGENT" }) throw ApiError(409, "ALREADY_URGENT", "The request is already urgent")
        return ride
    }

    fun register(server: StandInServer) {
        server.route("GET", "v2/torvaVex/dorreVan/{rideId}") { call ->
            Reply(mapOf("passengerShare" to urgentPrice(open(server, call).passengerShare)))
        }
        server.route("PATCH", "v2.1/ride/{rideId}/urgent") { call ->
            val ride = open(server, call)
            ride.passengerShare = urgentPrice(ride.passengerShare)
            // Tagged urgent, as the app reads it: it offers no second raise.
            ride.tags += mapOf("id" to "URGENT", "payload" to mapOf("rideId" to ride.id))
            Reply(null)
        }
    }
}
