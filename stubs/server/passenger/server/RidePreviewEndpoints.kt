// Stand-in for the app's backend: the ride preview, the services on offer for a route with their
// prices. Prices come from RideEndpoints' fare, scaled per service, surged by the recent requests near the
// origin that no driver took (with the surge notice), less the discount of the passenger's active reward.
// A cheaper known place near the origin is offered as the pickup. Each preview's token keeps the prices it quoted,
// which a ride requested with it is charged. A route outside the known cities, or one the gateway does not serve
// (a city ride between cities, an intercity ride within one or too far), is refused. Kept in memory, per server.
package passenger.server

import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.roundToLong

object RidePreviewEndpoints {
    /** A service the preview offers; one that needs [authenticationRequired] asks an unverified passenger for the national code. */
    class Service(val key: String, val factor: Double, val passengerCounts: List<Int>, val categoryType: String = key, val authenticationRequired: Boolean = false)
    class Category(val key: String, val title: String, val services: List<Service>)

    val categories = listOf(
        Category("ECONOMIC", "Economic", listOf(Service("NORMAL", 1.0, listOf(1)), Service("LINE", 0.7, listOf(1, 2)))),
        Category("COMFORT", "Comfort", listOf(Service("PLUS", 1.4, listOf(1), "LUXURY"))),
    )

    /** The parcel (peyk) services: the preview offers them for the delivery gateway instead of the cab ones. */
    val deliveryCategories = listOf(Category("DELIVERY", "Delivery", listOf(Service("DELIVERY", 0.6, listOf(1)))))

    /** The intercity services: the preview offers them for the intercity gateway; they are for verified passengers only. */
    val interCityCategories = listOf(Category("INTER_CITY", "Intercity", listOf(Service("INTER_CITY", 0.8, listOf(1), authenticationRequired = true))))

    /** Every service the preview offers, whatever the gateway. */
    val allServices get() = (categories + deliveryCategories + interCityCategories).flatMap { it.services }

    /** The categories the preview offers for each gateway the app sends (CAB when it sends none). */
    fun categoriesOf(gateway: String?): List<Category> = when (gateway) {
        "DELIVERY" -> deliveryCategories
        "INTER_CITY" -> interCityCategories
        else -> categories
    }

    /** The preview is valid for this many seconds. */
    const val TTL_SECONDS = 60

    /** A destination closer than this to the origin is no trip. */
    const val MIN_TRIP_KM = 0.05

    /** A city serves the points this near its centre; a point farther from every city is served by none. */
    const val CITY_KM = 50.0

    /** Intercity routes join cities at most this far apart. */
    const val MAX_INTERCITY_KM = 800.0

    private fun RideEndpoints.Point.km(city: SearchEndpoints.City) = RideEndpoints.distanceKm(this, RideEndpoints.Point(city.latitude, city.longitude))

    /** The city serving [p]: the nearest one, if within CITY_KM. */
    private fun cityOf(p: RideEndpoints.Point): SearchEndpoints.City? = SearchEndpoints.cities.minBy { p.km(it) }.takeIf { p.km(it) <= CITY_KM }

    /** Each minute the driver waits at the destination adds this much. */
    const val WAITING_PER_MINUTE = 1_000L

    /** Each recent request this near the origin that no driver took raises the price by SURGE_STEP, up to MAX_SURGE. */
    const val SURGE_RADIUS_KM = 2.0
    const val SURGE_STEP = 0.2
    const val MAX_SURGE = 2.0

    /** The price factor at [origin]: 1 plus SURGE_STEP for each recent request near it that no driver took. */
    fun surge(server: StandInServer, origin: RideEndpoints.Point): Double =
        (1 + SURGE_STEP * RideEndpoints.unmetRequests(server).count { RideEndpoints.distanceKm(it.origin, origin) <= SURGE_RADIUS_KM })
            .coerceAtMost(MAX_SURGE)

    /** The notice of a surged price: the passenger may ask to be told when it falls; at MAX_SURGE it shows at once. */
    private fun surgeInfo(factor: Double): Map<String, Any?>? = if (factor <= 1.0) null else mapOf(
        "title" to "Prices are higher",
        "description" to "Many passengers are looking for a ride around here: prices are %.1f times the usual".format(Locale.ROOT, factor),
        "infoLink" to null,
        "isImportant" to (factor >= MAX_SURGE),
        "probablePriceChange" to mapOf("description" to "The price may fall soon", "subscriptionTitle" to "Tell me when it falls"),
    )

    /** A known place this near the origin, but not at it, is suggested as the pickup when the ride costs less from there. */
    const val PICKUP_KM = 0.5

    private val issued = java.util.WeakHashMap<StandInServer, Int>()

    /** How a preview priced: the surge and the passenger's discount then, and the passenger's share it quoted by [quoteKey]. */
    class Quote(val surge: Double, val discountPercent: Int) {
        val prices = java.util.concurrent.ConcurrentHashMap<String, Long>()

        /** The passenger's share quoted for the service and route, if this preview priced them. */
        fun share(serviceKey: String, passengers: Int, origin: RideEndpoints.Point, destinations: List<RideEndpoints.Point>): Long? =
            prices[quoteKey(serviceKey, passengers, origin, destinations)]

        /** The price of a service, surged, and the discount off it. */
        fun price(service: Service, origin: RideEndpoints.Point, legs: List<RideEndpoints.Point>, passengers: Int, waitingTime: Int): Pair<Long, Long> {
            val full = (RidePreviewEndpoints.price(service, origin, legs, passengers, waitingTime) * surge).roundToLong()
            return full to full * discountPercent / 100
        }
    }

    /** Each preview's quote, by its token. */
    private fun quotes(server: StandInServer): MutableMap<String, Quote> =
        server.endpointState(this) { java.util.concurrent.ConcurrentHashMap<String, Quote>() }

    private fun quoteKey(serviceKey: String, passengers: Int, origin: RideEndpoints.Point, destinations: List<RideEndpoints.Point>) =
        "$serviceKey/$passengers/" + (listOf(origin) + destinations).joinToString(";") { "${it.latitude},${it.longitude}" }

    /** The quote of [token] if it priced the service and route; null for a token no preview gave or a ride it did not price. */
    fun quoted(server: StandInServer, token: String?, serviceKey: String, passengers: Int, origin: RideEndpoints.Point, destinations: List<RideEndpoints.Point>): Quote? =
        token?.let { quotes(server)[it] }?.takeIf { it.share(serviceKey, passengers, origin, destinations) != null }

    private fun point(json: JsonObject?, what: String): RideEndpoints.Point {
        json ?: throw ApiError(400, "INVALID_LOCATION", "$what is missing")
        return RideEndpoints.Point(json.get("latitude").asDouble, json.get("longitude").asDouble)
    }

    private fun place(p: RideEndpoints.Point) = "%.5f, %.5f".format(Locale.ROOT, p.latitude, p.longitude).let {
        mapOf("shortAddress" to (LocationEndpoints.placeNear(p)?.title ?: it), "address" to p.address, "location" to p.toMap())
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
            // Each point lies in a city; a city ride stays in the origin's, an intercity one leaves it for a city it reaches.
            val city = cityOf(origin) ?: throw ApiError(400, "NOT_VALID_ORIGIN_OR_DESTINATION", "There is no service at the origin")
            val cities = destinations.map { cityOf(it) ?: throw ApiError(400, "NOT_VALID_ORIGIN_OR_DESTINATION", "The destination is outside the service area") }
            val gateway = body.get("gateway")?.asString
            if (gateway == "INTER_CITY" && cities.all { it == city }) {
                throw ApiError(400, "INVALID_GATEWAY_FOR_INTER_CITY", "The destination is in ${city.cityName}: ask for a city ride")
            }
            if (gateway == "INTER_CITY" && cities.any { RideEndpoints.Point(it.latitude, it.longitude).km(city) > MAX_INTERCITY_KM }) {
                throw ApiError(400, "NO_ROUTE_AVAILABLE_BETWEEN_CITIES", "No intercity route goes that far from ${city.cityName}")
            }
            if ((gateway ?: "CAB") == "CAB" && cities.any { it != city }) {
                throw ApiError(400, "INVALID_GATEWAY_FOR_CAB", "The destination is outside ${city.cityName}: ask for an intercity ride")
            }
            val waitingTime = body.get("waitingTime")?.asInt ?: 0
            val hasReturn = body.get("hasReturn")?.asBoolean ?: false
            val legs = if (hasReturn) destinations + origin else destinations
            val surge = surge(server, origin)
            val discountPercent = RewardEndpoints.store(server).discountPercent(user.id)
            val n = synchronized(issued) { (issued[server] ?: 0).plus(1).also { issued[server] = it } }
            val quote = Quote(surge, discountPercent).also { quotes(server)["preview-$n"] = it }
            val pickup = SearchEndpoints.places.map { RideEndpoints.Point(it.latitude, it.longitude) }
                .filter { RideEndpoints.distanceKm(origin, it) in LocationEndpoints.NEAR_KM..PICKUP_KM }.minByOrNull { RideEndpoints.distanceKm(origin, it) }
            fun prices(service: Service, from: RideEndpoints.Point) = service.passengerCounts.map { count ->
                val (full, discount) = quote.price(service, from, legs, count, waitingTime)
                quote.prices[quoteKey(service.key, count, from, destinations)] = full - discount
                mapOf(
                    "passengerShare" to full - discount,
                    "discount" to discount,
                    "discountPercentage" to discountPercent.takeIf { it > 0 },
                    "numberOfPassengers" to count,
                    "type" to "FIXED",
                )
            }
            Reply(
                mapOf(
                    "token" to "preview-$n",
                    "origin" to place(origin),
                    "destinations" to destinations.map(::place),
                    "categories" to categoriesOf(gateway).map { category ->
                        mapOf(
                            "key" to mapOf("value" to category.key),
                            "title" to category.title,
                            "services" to category.services.map { service ->
                                mapOf(
                                    "key" to mapOf("value" to service.key),
                                    "isAvailable" to true,
                                    "isAuthenticationRequired" to service.authenticationRequired,
                                    "disclaimer" to "%d%% of the usual fare".format(Locale.ROOT, (service.factor * 100).roundToLong()),
                                    "subtitle" to category.title,
                                    "prices" to prices(service, origin),
                                    "pickupSuggestions" to listOfNotNull(pickup?.takeIf {
                                        price(service, it, legs, 1, waitingTime) < price(service, origin, legs, 1, waitingTime)
                                    }?.let { mapOf("location" to it.toMap(), "prices" to prices(service, it)) }),
                                    "surgePricingInfo" to surgeInfo(surge),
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
