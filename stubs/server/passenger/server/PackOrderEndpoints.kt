// Stand-in for the app's backend: the parcel service's orders of the signed-in sender, kept in memory
// per user, newest first; an order can be cancelled by its sender until a driver picks it up. A new
// order is priced per time slot of a day (the next three days, four slots each; a slot that has begun
// is unavailable) and submitted with the preview's token and a slot, paid from the sender's credit (a credit short
// of the price is charged at the bank first). Its answers are the bare objects
// (no {result, data} envelope), as the app's OrdersApi reads them; the address lookups of the order
// pages (v1/geo) answer in the envelope, from the server's places. A voucher code the test adds (`vouchers`) can be
// set on the sender's next order: it takes VOUCHER_DISCOUNT_PERCENT off the preview's prices and the order's.
package passenger.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId

object PackOrderEndpoints {
    class Order(
        val id: String, val userId: Int, val origin: Pair<Double, Double>, val receiverName: String,
        val destination: Pair<Double, Double>, val createdAt: Long, val price: Long,
        val receiverPhone: String = "09120000000", val originDescription: String = "Origin",
        val destinationDescription: String = receiverName, val slot: Slot? = null,
        val originNumbers: Pair<String, String?> = "1" to null, val destinationNumbers: Pair<String, String?> = "1" to null,
        val packageDescription: String = "Parcel for $receiverName",
    ) {
        var status = "SUBMITTED"
        var driver: RideEndpoints.Driver? = null
        val cancellable get() = status in setOf("SUBMITTED", "ASSIGNED", "DEPARTED_TO_SENDER", "ARRIVED_TO_SENDER")

        fun toDto(): Map<String, Any?> = mapOf(
            "origin" to address(origin, originDescription, originNumbers),
            "receiver" to mapOf("fullName" to receiverName, "phoneNumber" to receiverPhone, "location" to address(destination, destinationDescription, destinationNumbers)),
            "timeslot" to mapOf("id" to (slot?.id ?: "slot-$createdAt"), "startTimestamp" to (slot?.start ?: createdAt), "endTimestamp" to (slot?.end ?: (createdAt + 3_600_000))),
            "createdAt" to createdAt,
            "orderId" to id,
            "statusInfo" to mapOf("title" to status.lowercase().replace('_', ' '), "status" to status),
        )

        fun toDetailsDto(): Map<String, Any?> = toDto() + mapOf(
            "orderCode" to id.filter(Char::isDigit),
            "package" to mapOf("description" to packageDescription),
            "price" to mapOf("passengerShare" to price, "price" to price),
            "cancelable" to cancellable,
            "driver" to driver?.toMap(),
        )

        /** [numbers]: the building number and the apartment number (none if null) the sender gave. */
        private fun address(at: Pair<Double, Double>, description: String, numbers: Pair<String, String?>) =
            mapOf("coordinate" to mapOf("latitude" to at.first, "longitude" to at.second), "description" to description,
                "buildingNumber" to numbers.first, "apartmentNumber" to numbers.second)
    }

    /** A delivery time slot and the price of the order in it. */
    class Slot(val id: String, val start: Long, val end: Long, val price: Long, val discount: Long = 0) {
        val available get() = start > System.currentTimeMillis()
    }

    /** The slots priced for [userId]'s order from [origin] to [destination]; its key is the token an order is submitted with. */
    class Preview(val userId: Int, val origin: Pair<Double, Double>, val destination: Pair<Double, Double>, val slots: List<Slot>)

    /** The share of the price, in percent, a voucher set on the order takes off. */
    const val VOUCHER_DISCOUNT_PERCENT = 20

    private const val SLOT_HOURS = 3L
    private val SLOT_START_HOURS = listOf(9L, 12L, 15L, 18L)
    private const val DAYS = 3L

    private fun price(origin: Pair<Double, Double>, destination: Pair<Double, Double>): Long =
        20_000 + Math.round(RideEndpoints.distanceKm(RideEndpoints.Point(origin.first, origin.second), RideEndpoints.Point(destination.first, destination.second)) * 5_000)

    private fun JsonObject.coordinate(): Pair<Double, Double> =
        getAsJsonObject("coordinate")?.let { it.get("latitude").asDouble to it.get("longitude").asDouble }
            ?: throw ApiError(400, "BAD_REQUEST", "Missing coordinate")

    private fun JsonObject.numbers(): Pair<String, String?> {
        fun text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString
        return text("buildingNumber").orEmpty() to text("apartmentNumber")
    }

    class Store {
        val orders = mutableMapOf<Int, MutableList<Order>>()
        val previews = mutableMapOf<String, Preview>()
        val vouchers = mutableSetOf<String>()

        /** The voucher code each sender set for the next order. */
        val appliedVouchers = mutableMapOf<Int, String>()

        /** The voucher codes each sender has used on an order: a code is used once. */
        val usedVouchers = mutableSetOf<Pair<Int, String>>()

        /** How many drivers have taken an order. */
        var drivers = 0

        /** How many orders each sender has made, those waiting for their payment at the bank among them. */
        private val made = mutableMapOf<Int, Int>()

        /** The id of [userId]'s next order. */
        fun newId(userId: Int) = "order-$userId-${made.merge(userId, 1, Int::plus)}"

        /** A new order of [userId] from [origin] to [receiverName] at [destination] (lat, lng), made at [createdAt]. */
        fun place(userId: Int, origin: Pair<Double, Double>, receiverName: String, destination: Pair<Double, Double>, createdAt: Long): String {
            val list = orders.getOrPut(userId) { mutableListOf() }
            val order = Order(newId(userId), userId, origin, receiverName, destination, createdAt,
                price = price(origin, destination))
            list.add(0, order)
            return order.id
        }

        fun order(userId: Int, orderId: String): Order =
            orders[userId]?.firstOrNull { it.id == orderId } ?: throw ApiError(404, "ORDER_NOT_FOUND", "No such order")
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    /** An order's way from submitted to fulfilled, one status a step, as its driver takes it. */
    private val steps = listOf("SUBMITTED", "ASSIGNED", "DEPARTED_TO_SENDER", "ARRIVED_TO_SENDER", "PICKED_UP",
        "DEPARTED_TO_RECEIVER", "ARRIVED_TO_RECEIVER", "FULFILLED")

    /**
     * The start command's `order` step and tests: the newest order still on its way moves one step on, as its driver
     * would; a driver takes it near the origin, is at the origin on arrival there and at the destination on arrival there.
     */
    fun moveOn(server: StandInServer): Order {
        val store = store(server)
        val order = store.orders.values.flatten().filter { it.status in steps.dropLast(1) }.maxByOrNull { it.createdAt }
            ?: throw ApiError(404, "ORDER_NOT_FOUND", "No order on its way")
        order.status = steps[steps.indexOf(order.status) + 1]
        when (order.status) {
            "ASSIGNED" -> order.driver = RideEndpoints.Driver(++store.drivers).apply {
                location = RideEndpoints.Point(order.origin.first + 0.005, order.origin.second + 0.005)
            }
            "ARRIVED_TO_SENDER" -> order.driver?.location = RideEndpoints.Point(order.origin.first, order.origin.second)
            "ARRIVED_TO_RECEIVER" -> order.driver?.location = RideEndpoints.Point(order.destination.first, order.destination.second)
        }
        return order
    }

    fun register(server: StandInServer) {
        server.route("GET", "v1/orders") { call ->
            val page = call.query["page"]?.toIntOrNull() ?: 1
            val pageSize = call.query["pageSize"]?.toIntOrNull() ?: 20
            if (page < 1 || pageSize < 1) throw ApiError(400, "BAD_REQUEST", "Bad page")
            val orders = store(server).orders[call.user.id].orEmpty()
            Reply(mapOf("orders" to orders.drop((page - 1) * pageSize).take(pageSize).map { it.toDto() }), bare = true)
        }
        server.route("GET", "v1/orders/available-dates") { _ ->
            val zone = ZoneId.systemDefault()
            val today = LocalDate.now(zone)
            Reply(mapOf("availableDatesTimestamp" to (0 until DAYS).map { today.plusDays(it).atStartOfDay(zone).toInstant().toEpochMilli() }), bare = true)
        }
        server.route("GET", "v2.1/orders/preview") { call ->
            fun number(name: String) = call.query[name]?.toDoubleOrNull() ?: throw ApiError(400, "BAD_REQUEST", "Missing $name")
            val origin = number("fromLatitude") to number("fromLongitude")
            val destination = number("toLatitude") to number("toLongitude")
            val zone = ZoneId.systemDefault()
            val day = java.time.Instant.ofEpochMilli(number("timestamp").toLong()).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
            val price = price(origin, destination)
            val store = store(server)
            val discount = if (store.appliedVouchers[call.user.id] != null) price * VOUCHER_DISCOUNT_PERCENT / 100 else 0
            val slots = SLOT_START_HOURS.map { hour ->
                val start = day + hour * 3_600_000
                Slot("slot-$start", start, start + SLOT_HOURS * 3_600_000, price, discount)
            }
            val token = "preview-${store.previews.size + 1}"
            store.previews[token] = Preview(call.user.id, origin, destination, slots)
            Reply(mapOf("token" to token, "invoicePerTimeslots" to slots.map { slot ->
                mapOf("timeslotId" to slot.id, "startTimestamp" to slot.start, "endTimestamp" to slot.end, "isAvailable" to slot.available,
                    "invoice" to mapOf("amount" to slot.price, "discount" to slot.discount, "paymentInAdvance" to slot.price - slot.discount,
                        "descriptions" to listOf(mapOf("title" to "Delivery", "amount" to slot.price))))
            }), bare = true)
        }
        server.route("POST", "v1/orders") { call ->
            val user = call.user
            val store = store(server)
            val preview = store.previews[call.body.get("token")?.asString]?.takeIf { it.userId == user.id }
                ?: throw ApiError(400, "INVALID_TOKEN", "No such preview")
            val slot = preview.slots.firstOrNull { it.id == call.body.get("timeslotId")?.asString }
                ?: throw ApiError(400, "INVALID_TIMESLOT", "No such time slot")
            if (!slot.available) throw ApiError(400, "TIMESLOT_UNAVAILABLE", "The time slot has begun")
            val sender = call.body.getAsJsonObject("sender")?.getAsJsonObject("location") ?: throw ApiError(400, "BAD_REQUEST", "Missing sender")
            val receiver = call.body.getAsJsonObject("receiver") ?: throw ApiError(400, "BAD_REQUEST", "Missing receiver")
            val receiverLocation = receiver.getAsJsonObject("location") ?: throw ApiError(400, "BAD_REQUEST", "Missing receiver location")
            val list = store.orders.getOrPut(user.id) { mutableListOf() }
            val order = Order(store.newId(user.id), user.id, sender.coordinate(), receiver.get("fullName").asString,
                receiverLocation.coordinate(), System.currentTimeMillis(), slot.price - slot.discount, receiverPhone = receiver.get("phoneNumber").asString,
                originDescription = sender.get("description").asString, destinationDescription = receiverLocation.get("description").asString, slot = slot,
                originNumbers = sender.numbers(), destinationNumbers = receiverLocation.numbers(),
                packageDescription = call.body.get("package")?.takeIf { it.isJsonObject }?.asJsonObject?.get("description")?.asString.orEmpty())
            store.previews.remove(call.body.get("token").asString)
            store.appliedVouchers.remove(user.id)?.let { store.usedVouchers += user.id to it }
            // The order is paid in advance from the sender's credit; where the credit falls short, what it lacks waits at
            // the bank and the order is submitted once that is paid.
            val credit = CreditEndpoints.store(server)
            val submit = { credit.record(user.id, -order.price, "Parcel order"); list.add(0, order) }
            val lacking = order.price - credit.account(user.id).balance
            if (lacking <= 0) {
                submit()
                Reply(mapOf("successfulOrderSubmission" to mapOf("orderId" to order.id)), bare = true)
            } else {
                val token = java.util.UUID.randomUUID().toString()
                credit.payments[token] = CreditEndpoints.Payment(user.id, lacking, "APP", submit)
                Reply(mapOf("failedOrderSubmission" to mapOf("creditDifference" to lacking.toString(),
                    "url" to server.baseUrl + "v2/payment/bank", "token" to token, "orderId" to order.id)), bare = true)
            }
        }
        server.route("POST", "v1/voucher") { call ->
            val user = call.user
            val store = store(server)
            val code = call.body.get("couponCode")?.asString?.takeIf { it in store.vouchers }
                ?: throw ApiError(400, "VOUCHER_NOT_FOUND", "No such voucher")
            if (user.id to code in store.usedVouchers) throw ApiError(400, "VOUCHER_ALREADY_USED", "Voucher $code is already used")
            store.appliedVouchers[user.id] = code
            Reply(emptyMap<String, Any>(), bare = true)
        }
        // The address at a point: the nearest known place's, with the point itself as location.
        server.route("POST", "v1/geo/reverse") { call ->
            val at = call.body.getAsJsonObject("location") ?: throw ApiError(400, "BAD_REQUEST", "Missing location")
            val lat = at.get("latitude").asDouble
            val lng = at.get("longitude").asDouble
            val place = SearchEndpoints.places.minBy { RideEndpoints.distanceKm(RideEndpoints.Point(lat, lng), RideEndpoints.Point(it.latitude, it.longitude)) }
            Reply(mapOf("place" to mapOf("address" to place.subtitle, "shortAddress" to place.title, "location" to mapOf("latitude" to lat, "longitude" to lng))))
        }
        // The places whose title or address holds the query.
        server.route("POST", "v1/geo/search") { call ->
            val query = call.body.get("query")?.asString?.trim().orEmpty()
            Reply(mapOf("results" to SearchEndpoints.places.filter { query.isNotEmpty() && (it.title.contains(query, true) || it.subtitle.contains(query, true)) }.map {
                mapOf("id" to it.id, "type" to "DEFAULT", "iconUrl" to "", "title" to it.title, "subtitle" to it.subtitle,
                    "location" to mapOf("latitude" to it.latitude, "longitude" to it.longitude))
            }))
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
