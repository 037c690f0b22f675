// Stand-in for the app's backend: ride requests, the ride's status, and a driver who takes the ride
// on from request to finish (accept, arrive, board, finish). Kept in memory, per server.
package passenger.server

import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

object RideEndpoints {
    class Point(val latitude: Double, val longitude: Double) {
        fun toMap() = mapOf("latitude" to latitude, "longitude" to longitude)
        /** The nearest known place's address, or the coordinates where no place is near. */
        val address get() = LocationEndpoints.placeNear(this)?.subtitle ?: "%.5f, %.5f".format(Locale.ROOT, latitude, longitude)
    }

    class Driver(val id: Int) {
        var location: Point? = null
        var pictureUrl = ""
        fun toMap() = mapOf(
            "profile" to mapOf(
                "firstName" to "Driver", "lastName" to "$id", "phoneNumber" to "0912%07d".format(Locale.ROOT, id),
                "pictureUrl" to pictureUrl, "hearingImpaired" to false,
            ),
            "vehicle" to mapOf(
                "plateNumber" to mapOf(
                    "type" to "NORMAL",
                    "payload" to mapOf(
                        "firstPart" to "%02d".format(Locale.ROOT, 10 + id % 90), "secondPart" to "%03d".format(Locale.ROOT, 100 + id % 900),
                        "letter" to "B", "provinceCode" to "%02d".format(Locale.ROOT, 10 + id % 90),
                    ),
                ),
                "model" to "Sedan", "color" to "White",
            ),
            "location" to location?.let { mapOf("latitude" to it.latitude, "longitude" to it.longitude, "bearing" to 0f, "time" to System.currentTimeMillis()) },
        )
    }

    class Ride(
        val id: String, val userId: Int, val origin: Point, var destinations: List<Point>, val serviceKey: String,
        val numberOfPassengers: Int, val requestDescription: String?, var waitingTime: Int, var hasReturn: Boolean,
        var passengerShare: Long, var tags: List<Map<String, Any?>> = emptyList(),
    ) {
        val createdAt = System.currentTimeMillis()
        var status = "FINDING_DRIVER"
        var driver: Driver? = null
        var arrivedAt: Long? = null
        var boardedAt: Long? = null
        var cancellationReason: String? = null
        /** How the passenger pays: CASH, or a wallet or charge method (TAPSI_WALLET, BNPL, DIRECT_DEBIT, ...). */
        var paymentMethod = "CASH"
        /** A forward-dispatched ride's driver's ride before it, which they finish first. */
        var previousRide: Ride? = null
        /** The official-price notice (title, description) a test gives the ride; none unless given. */
        var disclaimer: Map<String, String>? = null
        /** How near (metres) the passenger's app last said the driver was, and when, while the driver came for them. */
        var driverProximity: Pair<Int, Long>? = null
        /** A parcel ride's sender, receivers, payer and description, as the request gave them. */
        var deliveryRequestDetails: JsonObject? = null
        /** The service the ride was requested in (CAB, DELIVERY, INTER_CITY), as the request gave it; its history is kept under it. */
        var gateway = "CAB"
        /** The preview quote the ride was priced by (its surge and discount), if any. */
        var quote: RidePreviewEndpoints.Quote? = null
        val active get() = status in setOf("FINDING_DRIVER", "DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD")

        /** The ride its driver is still getting off from, while this one waits for them. */
        private val gettingOff get() = previousRide?.takeIf { it.status == "ON_BOARD" && it.driver === driver && status == "DRIVER_ASSIGNED" }

        fun toDto(): Map<String, Any?> = mapOf(
            "id" to id,
            "origin" to place(origin),
            "destinations" to destinations.map(::place),
            "createdAt" to createdAt,
            "status" to status,
            "waitingTime" to waitingTime,
            *paymentFields(paymentMethod),
            "passengerShare" to passengerShare,
            "passengerPrice" to passengerShare,
            "numberOfPassengers" to numberOfPassengers,
            "tags" to tags,
            "driver" to driver?.toMap(),
            "requestDescription" to requestDescription,
            "serviceKey" to serviceKey,
            "chatConfig" to mapOf("enabled" to (driver != null), "chatRoomId" to driver?.let { "room-$id" }),
            "code" to id.filter(Char::isDigit),
            "arrivedAt" to arrivedAt,
            // Minutes until the assigned driver reaches the origin, and on board when the last destination is reached.
            // A driver getting off drives the rest of that ride first.
            "driverArrivalEstimation" to driver?.location?.takeIf { status == "DRIVER_ASSIGNED" }
                ?.let { driveMinutes(listOfNotNull(it, gettingOff?.destinations?.last(), origin)) },
            "arrivalTime" to boardedAt?.takeIf { status == "ON_BOARD" }?.let { it + driveMinutes(listOf(origin) + destinations) * 60_000L },
            "hasReturn" to hasReturn,
            "requestExpiresAt" to createdAt + REQUEST_LIFETIME_MILLIS,
            "uncertainPrice" to uncertainPrice(),
            "statusInfo" to forwardStatus(),
            "deliveryRequestDetails" to deliveryRequestDetails,
            "brateNorDisclaimer" to disclaimer,
        )

        /**
         * A forward-dispatched ride waiting for its driver: the driver is coming for you, or (with a description) is
         * getting off from the ride before, at its last destination in so many minutes.
         */
        private fun forwardStatus(): Map<String, Any?>? {
            if (status != "DRIVER_ASSIGNED" || tags.none { it["id"] == "FORWARD_DISPATCH" }) return null
            val before = gettingOff ?: return mapOf("text" to "Your driver is coming for you", "description" to null)
            val location = driver?.location ?: before.origin
            return mapOf(
                "text" to "Your driver is getting off a ride",
                "description" to "The driver drops a passenger at ${before.destinations.last().address}\n" +
                    "in ${driveMinutes(listOf(location, before.destinations.last()))} min, then comes for you",
            )
        }

        /**
         * A LINE ride's price is a range until the passenger boards or the request's lifetime ends, from the fare
         * shared (70 %) to the whole fare; then it is final, the whole fare.
         */
        private fun uncertainPrice(): Map<String, Any?>? = (createdAt + REQUEST_LIFETIME_MILLIS).takeIf {
            serviceKey == "LINE" && boardedAt == null && System.currentTimeMillis() < it
        }?.let { time ->
            mapOf(
                "lowerBound" to mapOf("passengerShare" to passengerShare * 7 / 10, "discount" to 0L),
                "upperBound" to mapOf("passengerShare" to passengerShare, "discount" to 0L),
                "finalizationTime" to time, "message" to null,
            )
        }

        /** Pickup is step 0 and each destination the step after it; the next one follows the status. */
        fun extraInfo(): Map<String, Any?> {
            val checkpoints = listOf(origin to "PICKUP") + destinations.map { it to "DROP" }
            val next = when (status) {
                "FINDING_DRIVER", "DRIVER_ASSIGNED", "DRIVER_ARRIVED" -> 0
                "ON_BOARD" -> 1
                else -> null
            }
            return mapOf(
                "nextCheckpointStep" to next,
                "checkpoints" to checkpoints.mapIndexed { step, (point, goal) ->
                    mapOf("rideId" to id, "step" to step, "goal" to goal, "location" to point.toMap())
                },
            )
        }

        private fun place(p: Point) = mapOf(
            "address" to p.address,
            "shortAddress" to (LocationEndpoints.placeNear(p)?.title ?: "%.3f, %.3f".format(Locale.ROOT, p.latitude, p.longitude)),
            "location" to p.toMap(),
        )
    }

    /** A request is open for this long before nobody is found. */
    const val REQUEST_LIFETIME_MILLIS = 5 * 60 * 1000L

    /** The fare: a base plus a rate per kilometre of the straight legs, per passenger. */
    const val BASE_FARE = 20_000L
    const val FARE_PER_KM = 8_000L

    /** The driver's speed, for the time a leg takes. */
    const val SPEED_KM_PER_HOUR = 30.0

    private class Rides {
        val byId = linkedMapOf<String, Ride>()
        var drivers = 0
    }

    private fun rides(server: StandInServer): Rides = server.endpointState(this) { Rides() }

    fun ride(server: StandInServer, rideId: String): Ride? = rides(server).byId[rideId]

    /** The user's latest ride that is still going on, if any; a booking whose time has come is that ride. */
    fun activeRide(server: StandInServer, userId: Int): Ride? =
        rides(server).byId.values.lastOrNull { it.userId == userId && it.also(::expire).active }
            ?: PrebookEndpoints.startDue(server, userId)

    /** The user's latest finished ride, if any. */
    fun lastFinished(server: StandInServer, userId: Int): Ride? =
        rides(server).byId.values.lastOrNull { it.userId == userId && it.status == "FINISHED" }

    /** The requests of every passenger made within a request's lifetime that no driver took: still looking, withdrawn or not found. */
    fun unmetRequests(server: StandInServer): List<Ride> = System.currentTimeMillis().let { now ->
        rides(server).byId.values.filter { it.driver == null && now - it.createdAt <= REQUEST_LIFETIME_MILLIS }
    }

    /** A new request of [userId], finding a driver from now; [build] makes the ride from its id. */
    fun add(server: StandInServer, build: (String) -> Ride): Ride =
        build("ride-${rides(server).byId.size + 1}").also { rides(server).byId[it.id] = it }

    /**
     * How a ride paid by [paymentMethod] is paid, as the app reads it: in cash or from credit, and which wallet a ride
     * paid from credit takes it from, where it is one the app names.
     */
    fun paymentFields(paymentMethod: String): Array<Pair<String, String?>> = arrayOf(
        "paymentMethod" to if (paymentMethod == "CASH") "CASH" else "CREDIT",
        "walletType" to paymentMethod.takeIf { it == "TAPSI_WALLET" || it == "BNPL" },
    )

    /** Straight-line distance in kilometres (haversine). */
    fun distanceKm(a: Point, b: Point): Double {
        val r = 6371.0
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * r * atan2(sqrt(h), sqrt(1 - h))
    }

    /** Length in kilometres of the straight legs between the points. */
    private fun lengthKm(points: List<Point>): Double = points.zipWithNext { a, b -> distanceKm(a, b) }.sum()

    /** Whole minutes (at least one) to drive the straight legs between the points. */
    private fun driveMinutes(points: List<Point>): Int = ceil(lengthKm(points) / SPEED_KM_PER_HOUR * 60).toInt().coerceAtLeast(1)

    fun fare(origin: Point, destinations: List<Point>, passengers: Int): Long {
        val km = lengthKm(listOf(origin) + destinations)
        return (BASE_FARE + (km * FARE_PER_KM).roundToLong()) * passengers.coerceAtLeast(1)
    }

    private fun point(json: JsonObject?, what: String): Point {
        json ?: throw ApiError(400, "INVALID_LOCATION", "$what is missing")
        return Point(json.get("latitude").asDouble, json.get("longitude").asDouble)
    }

    /** The caller's ride; another passenger's ride is not found. */
    fun owned(server: StandInServer, call: Call): Ride {
        val ride = ride(server, call.pathParams[0])
        if (ride == null || ride.userId != call.user.id) throw ApiError(404, "RIDE_NOT_FOUND", "No such ride")
        return ride
    }

    /** An open request that has outlived its lifetime ends without a driver. */
    fun expire(ride: Ride) {
        if (ride.status == "FINDING_DRIVER" && System.currentTimeMillis() > ride.createdAt + REQUEST_LIFETIME_MILLIS) {
            ride.status = "DRIVER_NOT_FOUND"
        }
    }

    private val steps = mapOf(
        "accept" to ("FINDING_DRIVER" to "DRIVER_ASSIGNED"),
        "arrive" to ("DRIVER_ASSIGNED" to "DRIVER_ARRIVED"),
        "board" to ("DRIVER_ARRIVED" to "ON_BOARD"),
        "finish" to ("ON_BOARD" to "FINISHED"),
        "forward" to ("FINDING_DRIVER" to "DRIVER_ASSIGNED"),
        "unmet" to ("FINDING_DRIVER" to "DRIVER_NOT_FOUND"),
    )

    /**
     * Moves the ride one step on, as its driver would; any other order is refused. `forward` is accept by a driver still
     * on board with another passenger, who takes the ride on when they get off (a forward dispatch); `unmet` ends the
     * search with no driver found, as the request's lifetime running out does.
     */
    fun advance(server: StandInServer, rideId: String, action: String): Ride {
        val ride = ride(server, rideId) ?: throw ApiError(404, "RIDE_NOT_FOUND", "No such ride")
        expire(ride)
        val (from, to) = steps[action] ?: throw ApiError(400, "UNKNOWN_ACTION", "Unknown action $action")
        if (ride.status != from) throw ApiError(409, "INVALID_RIDE_STATUS", "Cannot $action a ride that is ${ride.status}")
        when (action) {
            "accept" -> ride.driver = Driver(++rides(server).drivers).apply {
                location = Point(ride.origin.latitude + 0.005, ride.origin.longitude + 0.005)
                pictureUrl = "${server.baseUrl}static/driver/$id.png"
            }
            "forward" -> {
                val before = rides(server).byId.values.firstOrNull { it.status == "ON_BOARD" && it.userId != ride.userId }
                    ?: throw ApiError(409, "NO_DRIVER", "No driver is on board to take the ride next")
                ride.driver = before.driver
                ride.previousRide = before
                ride.tags += mapOf("id" to "FORWARD_DISPATCH")
            }
            "arrive" -> {
                ride.driver?.location = ride.origin
                ride.arrivedAt = System.currentTimeMillis()
                SocketEndpoints.driverWaiting(server, ride.userId)
            }
            "board" -> ride.boardedAt = System.currentTimeMillis()
            "finish" -> {
                ride.driver?.location = ride.destinations.last()
                RideHistoryEndpoints.store(server).record(ride.userId, ride.gateway, ride.origin.address, *ride.destinations.map { it.address }.toTypedArray(), serviceKey = ride.serviceKey, price = ride.passengerShare, ride = ride)
                LoyaltyEndpoints.store(server).finishRide(ride.userId, 1, ride.id)
                // A ride paid later is the passenger's pay-later debt.
                if (ride.paymentMethod == "BNPL") BnplEndpoints.store(server).spend(ride.userId, ride.passengerShare, "Ride")
                // A ride paid from the wallet takes its fare off the passenger's credit.
                if (ride.paymentMethod == "TAPSI_WALLET") CreditEndpoints.store(server).record(ride.userId, -ride.passengerShare, "Ride")
                // A ride priced with the passenger's reward's discount uses one of its rides.
                if ((ride.quote?.discountPercent ?: 0) > 0) RewardEndpoints.store(server).use(ride.userId)
                // It counts in the passenger's running adventures; a prize it wins is their next active reward.
                AdventureEndpoints.store(server).finishRide(ride.userId, RewardEndpoints.store(server))
            }
        }
        ride.status = to
        return ride
    }

    /**
     * A ride with a driver can be tipped, on its way (the in-ride tip) and once finished: its tip (TipEndpoints), the
     * amounts suggested and their currency.
     */
    fun activeTip(server: StandInServer, ride: Ride): Map<String, Any?>? =
        if (ride.status == "CANCELED" || ride.driver == null) null else mapOf(
            "rideId" to ride.id,
            "tippingInfo" to mapOf(
                "tip" to TipEndpoints.tip(server, ride.id),
                "suggestedCharges" to listOf(5_000, 10_000, 20_000),
                "currency" to mapOf("text" to "Toman", "currencyExchangeRate" to 1.0),
            ),
        )

    /** The start command's `driver` step: the latest active ride moves one step on, as its driver would. */
    fun moveOn(server: StandInServer): Ride {
        val ride = rides(server).byId.values.lastOrNull { it.active } ?: throw ApiError(404, "RIDE_NOT_FOUND", "No active ride")
        val action = steps.entries.first { it.value.first == ride.status }.key
        return advance(server, ride.id, action)
    }

    fun register(server: StandInServer) {
        server.route("POST", "v2.1/ride/request") { call ->
            val user = call.user
            if (activeRide(server, user.id) != null) {
                throw ApiError(409, "ACTIVE_RIDE_EXISTS", "There is already an active ride")
            }
            val body = call.body
            val origin = point(body.getAsJsonObject("origin"), "origin")
            val destinations = body.getAsJsonArray("destinations")?.map { point(it.asJsonObject, "destination") }.orEmpty()
            if (destinations.isEmpty()) throw ApiError(400, "INVALID_DESTINATION", "At least one destination is needed")
            // The key comes as a string, or as the object the app's key class serializes to.
            val serviceKey = body.get("serviceKey")?.let { if (it.isJsonObject) it.asJsonObject.get("value") else it }
                ?.asString ?: throw ApiError(400, "INVALID_SERVICE", "serviceKey is missing")
            val passengers = body.get("numberOfPassengers")?.asInt ?: 1
            val quote = RidePreviewEndpoints.quoted(server, body.get("token")?.takeUnless { it.isJsonNull }?.asString, serviceKey, passengers, origin, destinations)
            val ride = add(server) { id -> Ride(
                id = id,
                userId = user.id,
                origin = origin,
                destinations = destinations,
                serviceKey = serviceKey,
                numberOfPassengers = passengers,
                requestDescription = body.get("requestDescription")?.takeUnless { it.isJsonNull }?.asString,
                waitingTime = body.get("waitingTime")?.asInt ?: 0,
                hasReturn = body.get("hasReturn")?.asBoolean ?: false,
                // The price the passenger picked in the preview whose token the request carries, else the route's fare.
                passengerShare = quote?.share(serviceKey, passengers, origin, destinations) ?: fare(origin, destinations, passengers),
            ).apply { this.quote = quote; deliveryRequestDetails = body.get("deliveryRequestDetails")?.takeUnless { it.isJsonNull }?.asJsonObject
                body.get("gateway")?.takeUnless { it.isJsonNull }?.let { gateway = it.asString }
                // A ride requested to be paid from credit (a parcel ride whose credit covers it) is paid from the wallet.
                if (body.get("paymentMethod")?.takeUnless { it.isJsonNull }?.asString == "CREDIT") paymentMethod = "TAPSI_WALLET" } }
            Reply(mapOf("ride" to ride.toDto()))
        }
        server.route("GET", "v2.3/ride/{rideId}") { call ->
            val ride = owned(server, call).also(::expire)
            Reply(mapOf("ride" to ride.toDto(), "rideExtraInfo" to ride.extraInfo(), "activeSafety" to SafetyEndpoints.settings(server, ride.userId).activeSafety, "activeTip" to activeTip(server, ride)))
        }
        server.route("DELETE", "v2.1/ride/request/{rideId}") { call ->
            val ride = owned(server, call).also(::expire)
            if (ride.status != "FINDING_DRIVER") throw ApiError(409, "INVALID_RIDE_STATUS", "Only an open request can be withdrawn")
            ride.status = "CANCELED"
            Reply(null)
        }
        server.route("DELETE", "v2/ride/{rideId}") { call ->
            val ride = owned(server, call)
            if (ride.status !in setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED")) {
                throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot be canceled")
            }
            ride.cancellationReason = call.body.getAsJsonObject("reason")?.get("code")?.asString
            ride.status = "CANCELED"
            Reply(null)
        }
        // Waiting time can be set while the passenger is on board.
        server.route("PATCH", "v2.3/ride/{rideId}/waitingTime") { call ->
            val ride = owned(server, call)
            if (ride.status != "ON_BOARD") throw ApiError(409, "INVALID_RIDE_STATUS", "Waiting time is set on board")
            val minutes = call.body.get("speedUp")?.asInt ?: throw ApiError(400, "INVALID_WAITING_TIME", "speedUp is missing")
            if (minutes < 0) throw ApiError(400, "INVALID_WAITING_TIME", "Waiting time cannot be negative")
            ride.waitingTime = minutes
            Reply(null)
        }
        // The passenger's app, away from the origin, tells how near the driver coming for them is.
        server.route("PATCH", "v2.3/ride/{rideId}/driverProximity") { call ->
            val ride = owned(server, call)
            if (ride.status !in setOf("DRIVER_ASSIGNED", "DRIVER_ARRIVED")) {
                throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} has no driver coming")
            }
            val distance = call.body.get("distance")?.asInt ?: throw ApiError(400, "BAD_REQUEST", "distance is missing")
            ride.driverProximity = distance to (call.body.get("time")?.asLong ?: System.currentTimeMillis())
            Reply(null)
        }
        // The passenger changes how an active ride is paid.
        server.route("PUT", "v2.3/ride/{rideId}/payment") { call ->
            val ride = owned(server, call)
            if (!ride.active) throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${ride.status} cannot change its payment")
            val method = call.body.getAsJsonObject("payment")?.get("method")?.asString
                ?: throw ApiError(400, "BAD_REQUEST", "payment.method is missing")
            // A ride paid through the Tara wallet gets the token its payment is made with.
            val tara = if (method == "TARA_IPG") TaraEndpoints.store(server).newToken(ride.userId, ride.id) else null
            // A ride paid online is paid from the credit once the charge of the payment's amount (what the credit lacks),
            // waiting at the bank, is paid.
            val charge = if (method == "ONLINE_CHARGE") {
                val amount = call.body.getAsJsonObject("payment").get("amount")?.asLong ?: 0
                if (amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The amount must be positive")
                java.util.UUID.randomUUID().toString().also { CreditEndpoints.store(server).payments[it] = CreditEndpoints.Payment(ride.userId, amount, "APP") { ride.paymentMethod = "TAPSI_WALLET" } }
            } else null
            // A ride paid by direct debit is paid from the credit, which the contract charges at once with the payment's
            // amount (what the credit lacks).
            if (method == "DIRECT_DEBIT") DirectDebitEndpoints.pay(server, ride.userId, call.body.getAsJsonObject("payment").get("amount")?.asInt ?: 0)
            if (charge == null) ride.paymentMethod = if (method == "DIRECT_DEBIT") "TAPSI_WALLET" else method
            Reply(mapOf("ride" to ride.toDto(), "paymentTransaction" to (tara?.let { mapOf("url" to null, "token" to it, "type" to "TARA_IPG") }
                ?: charge?.let { mapOf("url" to server.baseUrl + "v2/payment/bank", "token" to it, "type" to "ONLINE_CHARGE") })))
        }
        // The driver's side: takes the ride on one step at a time.
        server.route("POST", "v2/driver/ride/{rideId}/{action}") { call ->
            Reply(mapOf("ride" to advance(server, call.pathParams[0], call.pathParams[1]).toDto()))
        }
    }
}
