// Stand-in for the app's backend: the ride preview, the services on offer for a route with their
// prices. Prices come from RideEndpoints' fare, scaled per service. Kept in memory, per server.
package passenger.server

import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.roundToLong

object RidePreviewEndpoints {
    class Service(val key: String, val factor: Double, val passengerCounts: List<Int>, val categoryType: String = key)
    class Category(val key: String, val title: String, val services: List<Service>)

    val categories = listOf(
        Category("ECONOMIC", "Economic", listOf(Service("NORMAL", 1.0, listOf(1)), Service("LINE", 0.7, listOf(1, 2)))),
        Category("COMFORT", "Comfort", listOf(Service("PLUS", 1.4, listOf(1), "LUXURY"))),
    )

    /** The parcel (peyk) services: the preview offers them for the delivery gateway instead of the cab ones. */
    val deliveryCategories = listOf(Category("DELIVERY", "Delivery", listOf(Service("DELIVERY", 0.6, listOf(1)))))

    /** The preview is valid for this many seconds. */
    const val TTL_SECONDS = 60

    /** A destination closer than this to the origin is no trip. */
    const val MIN_TRIP_KM = 0.05

    /** Each minute the driver waits at the destination adds this much. */
    const val WAITING_PER_MINUTE = 1_000L

    private val issued = java.util.WeakHashMap<StandInServer, Int>()

    private fun point(json: JsonObject?, what: String): RideEndpoints.Point {
        json ?: throw ApiError(400, "INVALID_LOCATION", "$what is missing")
        return RideEndpoints.Point(json.get("latitude").asDouble, json.get("longitude").asDouble)
    }

    private fun place(p: RideEndpoints.Point) = "%.5f, %.5f".format(Locale.ROOT, p.latitude, p.longitude).let {
        mapOf("shortAddress" to it, "address" to it, "location" to p.toMap())
    }

    /** The price of a service: the fare of the legs (back to the origin on a return trip) and the waiting. */
    fun price(service: Service, origin: RideEndpoints.Point, legs: List<RideEndpoints.Point>, passengers: Int, waitingTime: Int): Long =
        (RideEndpoints.fare(origin, legs, passengers) * service.factor).roundToLong() + waitingTime * WAITING_PER_MINUTE

    fun register(server: StandInServer) {
        server.route("POST", "v2.4/ride/preview") { call ->
            val user = call.user
            val body = call.body
            val origin = point(body.getAsJsonObject("origin"), "origin")
            val destinations = body.getAsJsonArray("destinations")?.map { point(it.asJsonObject, "destination") }.orEmpty()
            // A route needs a destination, and none where the trip starts.
            if (destinations.isEmpty() || destinations.any { RideEndpoints.distanceKm(origin, it) < MIN_TRIP_KM }) {
                throw ApiError(400, "NOT_VALID_ORIGIN_OR_DESTINATION", "The destination must be away from the origin")
            }
            val waitingTime = body.get("waitingTime")?.asInt ?: 0
            val hasReturn = body.get("hasReturn")?.asBoolean ?: false
            val legs = if (hasReturn) destinations + origin else destinations
            val n = synchronized(issued) { (issued[server] ?: 0).plus(1).also { issued[server] = it } }
            Reply(
                mapOf(
                    "token" to "preview-$n",
                    "origin" to place(origin),
                    "destinations" to destinations.map(::place),
                    "categories" to (if (body.get("gateway")?.asString == "DELIVERY") deliveryCategories else categories).map { category ->
                        mapOf(
                            "key" to mapOf("value" to category.key),
                            "title" to category.title,
                            "services" to category.services.map { service ->
                                mapOf(
                                    "key" to mapOf("value" to service.key),
                                    "isAvailable" to true,
                                    "disclaimer" to "",
                                    "subtitle" to category.title,
                                    "prices" to service.passengerCounts.map { count ->
                                        mapOf(
                                            "passengerShare" to price(service, origin, legs, count, waitingTime),
                                            "discount" to 0,
                                            "numberOfPassengers" to count,
                                            "type" to "FIXED",
                                        )
                                    },
                                    "pickupSuggestions" to emptyList<Any>(),
                                )
                            },
                        )
                    },
                    "ttl" to TTL_SECONDS,
                    "waitingTime" to waitingTime,
                    "hasReturn" to hasReturn,
                    "lormeTro" to RewardEndpoints.store(server).surprise(user.id),
                )
            )
        }
    }
}
