// Stand-in for the app's backend: each passenger's past rides, kept in memory, newest first, listed
// `limit` a page from page 1 and filtered by the gateway the app asks for.
package passenger.server

object RideHistoryEndpoints {
    class PastRide(
        val id: String, val gateway: String, val serviceKey: String, val origin: String,
        val destinations: List<String>, val createdAt: Long,
    )

    class Store {
        val rides = mutableMapOf<Int, MutableList<PastRide>>()

        /** Adds a finished ride of [gateway] (CAB, DELIVERY, INTER_CITY) to the user's history. */
        fun record(userId: Int, gateway: String, origin: String, vararg destinations: String): PastRide {
            val mine = rides.getOrPut(userId) { mutableListOf() }
            val ride = PastRide(
                "history-$userId-${mine.size + 1}", gateway, gateway.lowercase(), origin, destinations.toList(),
                System.currentTimeMillis() + mine.size,
            )
            mine.add(0, ride)
            return ride
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun place(address: String, index: Int) = mapOf(
        "address" to address, "shortAddress" to address.substringBefore(','),
        "location" to mapOf("latitude" to 35.7 + index / 100.0, "longitude" to 51.4 + index / 100.0),
    )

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
                    "origin" to place(ride.origin, 0),
                    "destinations" to ride.destinations.mapIndexed { i, it -> place(it, i + 1) },
                )
            }))
        }
    }
}
