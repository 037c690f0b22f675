// Stand-in for the app's backend: each passenger's past rides, kept in memory, newest first, listed
// `limit` a page from page 1 and filtered by the gateway the app asks for; one ride's details with its driver and
// receipt (what the ride cost, else the fare of its route; paid as the ride was, in cash for one a test records; a finished
// ride's own points and the passenger's rating of it), and the receipt sent on request.
package passenger.server

object RideHistoryEndpoints {
    class PastRide(
        val id: String, val gateway: String, val serviceKey: String, val origin: String,
        val destinations: List<String>, val createdAt: Long, val driver: RideEndpoints.Driver, val price: Long? = null,
        val ride: RideEndpoints.Ride? = null,
    ) {
        /** What the ride cost, or, for one recorded without its price, the fare of its route. */
        val fare get() = price ?: RideEndpoints.fare(at(0), destinations.indices.map { at(it + 1) }, 1)

        /** The ride's origin (0) or destination: where the finished ride went, else a point of its own. */
        fun at(index: Int) = ride?.let { (listOf(it.origin) + it.destinations).getOrNull(index) } ?: point(index)
    }

    class Store {
        val rides = mutableMapOf<Int, MutableList<PastRide>>()
        val receiptsSent = mutableListOf<String>()

        /** Adds a finished ride of [gateway] (CAB, DELIVERY, INTER_CITY) and of the service [serviceKey], at [price], to the user's history. */
        fun record(userId: Int, gateway: String, origin: String, vararg destinations: String, serviceKey: String = gateway.lowercase(), price: Long? = null, ride: RideEndpoints.Ride? = null): PastRide {
            val mine = rides.getOrPut(userId) { mutableListOf() }
            val ride = PastRide(
                "history-$userId-${mine.size + 1}", gateway, serviceKey, origin, destinations.toList(),
                ride?.createdAt ?: (System.currentTimeMillis() + mine.size), ride?.driver ?: RideEndpoints.Driver(mine.size + 1), price, ride,
            )
            mine.add(0, ride)
            return ride
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun point(index: Int) = RideEndpoints.Point(35.7 + index / 100.0, 51.4 + index / 100.0)

    private fun place(ride: PastRide, address: String, index: Int) = mapOf(
        "address" to address, "shortAddress" to address.substringBefore(','), "location" to ride.at(index).toMap(),
    )

    private fun owned(store: Store, call: Call): PastRide =
        store.rides[call.user.id].orEmpty().firstOrNull { it.id == call.pathParams[0] }
            ?: throw ApiError(404, "RIDE_NOT_FOUND", "No such ride")

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2.3/ride/history") { call ->
            val limit = call.query["limit"]?.toIntOrNull() ?: 10
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val gateway = call.query["gateway"]
            val list = store.rides[call.user.id].orEmpty().filter { gateway == null || it.gateway == gateway }
                .drop((page - 1) * limit).take(limit)
            Reply(mapOf("rides" to list.map { ride ->
                mapOf(
                    "id" to ride.id, "serviceKey" to ride.serviceKey, "createdAt" to ride.createdAt,
                    "origin" to place(ride, ride.origin, 0),
                    "destinations" to ride.destinations.mapIndexed { i, it -> place(ride, it, i + 1) },
                )
            }))
        }
        server.route("GET", "v2.3/ride/history/{id}") { call ->
            val ride = owned(store, call)
            val share = mapOf("name" to "Passenger share", "value" to grouped(ride.fare), "unit" to "Toman")
            Reply(mapOf("ride" to mapOf(
                "id" to ride.id, "serviceKey" to ride.serviceKey, "createdAt" to ride.createdAt,
                "origin" to place(ride, ride.origin, 0),
                "destinations" to ride.destinations.mapIndexed { i, it -> place(ride, it, i + 1) },
                "driver" to ride.driver.toMap(), "passengerRate" to ride.ride?.let { RatingEndpoints.rating(server, it.id) }?.stars?.toString(), "code" to ride.id.filter(Char::isDigit),
                // Paid as the ride was (a ride a test records is paid in cash), in the ride status's form.
                "receipt" to mapOf(*RideEndpoints.paymentFields(ride.ride?.paymentMethod ?: "CASH"), "passengerShare" to share, "items" to listOf(share)),
            )))
        }
        server.route("GET", "v2/ride/{rideId}/receipt") { call ->
            store.receiptsSent += owned(store, call).id
            Reply(null)
        }
    }
}
