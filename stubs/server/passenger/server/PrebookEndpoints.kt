// Stand-in for the app's backend: prebooked (scheduled) rides of each user, their estimated price, listing and
// cancelling; at its reserved time a booking becomes the user's ride, finding a driver, tagged with the booking's
// id. Kept in memory, per server; prices come from RidePreviewEndpoints' price of the service.
package passenger.server

import com.google.gson.JsonObject

object PrebookEndpoints {
    /** The estimate's range: this share below and above the service's price. */
    const val PRICE_SPREAD = 0.1

    class Prebook(val id: String, val userId: Int, val body: JsonObject, val minPrice: Long, val maxPrice: Long) {
        /** The ride the booking became at its reserved time; a started booking leaves the list. */
        var rideId: String? = null
    }

    class Store {
        var nextId = 1
        val prebooks = mutableListOf<Prebook>()
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun point(json: JsonObject?, what: String): RideEndpoints.Point {
        json ?: throw ApiError(400, "INVALID_LOCATION", "$what is missing")
        return RideEndpoints.Point(json.get("latitude").asDouble, json.get("longitude").asDouble)
    }

    /** Min and max price of the service for the route; [origin]/[destinations] are coordinates. */
    private fun estimate(body: JsonObject, origin: JsonObject, destinations: List<JsonObject>): Pair<Long, Long> {
        val key = body.get("serviceKey")?.asString ?: throw ApiError(400, "BAD_REQUEST", "serviceKey is missing")
        val service = RidePreviewEndpoints.allServices.firstOrNull { it.key == key }
            ?: throw ApiError(400, "INVALID_SERVICE", "No service $key")
        if (destinations.isEmpty()) throw ApiError(400, "INVALID_LOCATION", "destination is missing")
        val passengers = body.get("numberOfPassenger")?.asInt ?: 1
        val price = RidePreviewEndpoints.price(service, point(origin, "origin"), destinations.map { point(it, "destination") }, passengers, 0)
        return (price * (1 - PRICE_SPREAD)).toLong() to (price * (1 + PRICE_SPREAD)).toLong()
    }

    /**
     * The user's first booking whose reserved time has come becomes a ride finding a driver (the request's lifetime
     * counts from then), at the service's price for the route; null while none is due. RideEndpoints asks this when
     * the user has no active ride.
     */
    fun startDue(server: StandInServer, userId: Int): RideEndpoints.Ride? {
        val prebook = store(server).prebooks.firstOrNull {
            it.userId == userId && it.rideId == null && it.body.get("reservedTime").asLong <= System.currentTimeMillis()
        } ?: return null
        val body = prebook.body
        val origin = point(body.getAsJsonObject("origin").getAsJsonObject("location"), "origin")
        val destinations = body.getAsJsonArray("destinations").map { point(it.asJsonObject.getAsJsonObject("location"), "destination") }
        val serviceKey = body.get("serviceKey").asString
        val service = RidePreviewEndpoints.allServices.first { it.key == serviceKey }
        val passengers = body.get("numberOfPassenger")?.asInt ?: 1
        return RideEndpoints.add(server) { id ->
            RideEndpoints.Ride(
                id, userId, origin, destinations, serviceKey, passengers, requestDescription = null, waitingTime = 0, hasReturn = false,
                passengerShare = RidePreviewEndpoints.price(service, origin, destinations, passengers, 0),
                tags = listOf(mapOf("id" to "PRE_BOOK", "payload" to mapOf("prebookId" to prebook.id))),
            )
        }.also { prebook.rideId = it.id }
    }

    private fun Prebook.toJson() = body.deepCopy().apply {
        addProperty("id", id)
        add("estimatedPrice", JsonObject().apply { addProperty("minPrice", minPrice); addProperty("maxPrice", maxPrice) })
    }

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("POST", "v2.2/preBooking/estimatePrice") { call ->
            call.user
            val body = call.body
            val (min, max) = estimate(body, body.getAsJsonObject("origin"), body.getAsJsonArray("destinations").map { it.asJsonObject })
            Reply(mapOf("estimatedPrice" to mapOf("minPrice" to min, "maxPrice" to max)))
        }
        server.route("POST", "v2.1/preBooking") { call ->
            val user = call.user
            val body = call.body
            val (min, max) = estimate(body, body.getAsJsonObject("origin").getAsJsonObject("location"),
                body.getAsJsonArray("destinations").map { it.asJsonObject.getAsJsonObject("location") })
            val prebook = Prebook((store.nextId++).toString(), user.id, body.deepCopy(), min, max)
            store.prebooks += prebook
            Reply(mapOf("preBooking" to prebook.toJson()))
        }
        server.route("GET", "v2.1/preBooking") { call ->
            val user = call.user
            Reply(mapOf("preBookings" to store.prebooks.filter { it.userId == user.id && it.rideId == null }.map { it.toJson() }))
        }
        server.route("GET", "v2.1/preBooking/search") { call ->
            val user = call.user
            val id = call.query["preBookingId"]
            Reply(mapOf("preBookings" to store.prebooks.filter { it.userId == user.id && it.id == id }.take(1).map { it.toJson() }))
        }
        server.route("DELETE", "v2.1/preBooking/{preBookingId}") { call ->
            val user = call.user
            val prebook = store.prebooks.firstOrNull { it.userId == user.id && it.id == call.pathParams[0] }
                ?: throw ApiError(404, "NOT_FOUND", "No prebooked ride ${call.pathParams[0]}")
            store.prebooks -= prebook
            Reply(null)
        }
    }
}
