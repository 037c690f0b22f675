// Stand-in for the app's backend: the parcel service's orders of the signed-in sender, kept in memory
// per user, newest first; an order can be cancelled by its sender until a driver picks it up. Its
// answers are the bare objects (no {result, data} envelope), as the app's OrdersApi reads them.
package passenger.server

object PackOrderEndpoints {
    class Order(
        val id: String, val userId: Int, val origin: Pair<Double, Double>, val receiverName: String,
        val destination: Pair<Double, Double>, val createdAt: Long, val price: Long,
    ) {
        var status = "SUBMITTED"
        val cancellable get() = status in setOf("SUBMITTED", "ASSIGNED", "DEPARTED_TO_SENDER", "ARRIVED_TO_SENDER")

        fun toDto(): Map<String, Any?> = mapOf(
            "origin" to address(origin, "Origin"),
            "receiver" to mapOf("fullName" to receiverName, "phoneNumber" to "09120000000", "location" to address(destination, receiverName)),
            "timeslot" to mapOf("id" to "slot-$createdAt", "startTimestamp" to createdAt, "endTimestamp" to createdAt + 3_600_000),
            "createdAt" to createdAt,
            "orderId" to id,
            "statusInfo" to mapOf("title" to status.lowercase().replace('_', ' '), "status" to status),
        )

        fun toDetailsDto(): Map<String, Any?> = toDto() + mapOf(
            "orderCode" to id.takeLast(4),
            "package" to mapOf("description" to "Parcel for $receiverName"),
            "price" to mapOf("passengerShare" to price, "price" to price),
            "cancelable" to cancellable,
        )

        private fun address(at: Pair<Double, Double>, description: String) =
            mapOf("coordinate" to mapOf("latitude" to at.first, "longitude" to at.second), "description" to description, "buildingNumber" to "1")
    }

    class Store {
        val orders = mutableMapOf<Int, MutableList<Order>>()

        /** A new order of [userId] from [origin] to [receiverName] at [destination] (lat, lng), made at [createdAt]. */
        fun place(userId: Int, origin: Pair<Double, Double>, receiverName: String, destination: Pair<Double, Double>, createdAt: Long): String {
            val list = orders.getOrPut(userId) { mutableListOf() }
            val order = Order("order-$userId-${list.size + 1}", userId, origin, receiverName, destination, createdAt,
                price = 20_000 + Math.round(RideEndpoints.distanceKm(RideEndpoints.Point(origin.first, origin.second), RideEndpoints.Point(destination.first, destination.second)) * 5_000))
            list.add(0, order)
            return order.id
        }

        fun order(userId: Int, orderId: String): Order =
            orders[userId]?.firstOrNull { it.id == orderId } ?: throw ApiError(404, "ORDER_NOT_FOUND", "No such order")
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        server.route("GET", "v1/orders") { call ->
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val pageSize = call.query["pageSize"]?.toIntOrNull() ?: 20
            if (page < 1 || pageSize < 1) throw ApiError(400, "BAD_REQUEST", "Bad page")
            val orders = store(server).orders[call.user.id].orEmpty()
            Reply(mapOf("orders" to orders.drop((page - 1) * pageSize).take(pageSize).map { it.toDto() }), bare = true)
        }
        server.route("GET", "v1/orders/{orderId}") { call ->
            Reply(mapOf("order" to store(server).order(call.user.id, call.pathParams[0]).toDetailsDto()), bare = true)
        }
        server.route("POST", "v1/orders/cancel") { call ->
            val user = call.user
            val orders = call.body.getAsJsonArray("requestItems")?.map { store(server).order(user.id, it.asJsonObject.get("orderId").asString) }
                ?: throw ApiError(400, "BAD_REQUEST", "No orders to cancel")
            orders.firstOrNull { !it.cancellable }?.let { throw ApiError(400, "ORDER_NOT_CANCELLABLE", "Order ${it.id} can no longer be cancelled") }
            orders.forEach { it.status = "CANCELLED_BY_SENDER" }
            Reply(emptyMap<String, Any>(), bare = true)
        }
    }
}
