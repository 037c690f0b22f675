// Stand-in for the app's backend: asking to be told when a surged preview price falls back to the price
// the passenger saw. Kept in memory, per server and user.
package passenger.server

import com.google.gson.JsonObject

object SurgeEndpoints {
    private data class Subscription(val userId: Int, val serviceKey: String, val route: List<Pair<Double, Double>>)

    private fun point(json: JsonObject?): Pair<Double, Double> {
        json ?: throw ApiError(400, "INVALID_LOCATION", "The route is missing")
        return json.get("latitude").asDouble to json.get("longitude").asDouble
    }

    fun register(server: StandInServer) {
        server.route("POST", "v2.4/ride/preview/surge/notify") { call ->
            val user = call.user
            val body = call.body
            val serviceKey = body.get("serviceKey")?.asString.orEmpty()
            if (RidePreviewEndpoints.allServices.none { it.key == serviceKey }) {
                throw ApiError(400, "INVALID_SERVICE", "Unknown service $serviceKey")
            }
            val price = body.get("price")?.asLong ?: 0L
            if (price <= 0) throw ApiError(400, "INVALID_PRICE", "The price must be positive")
            val route = listOf(point(body.getAsJsonObject("origin"))) +
                body.getAsJsonArray("destinations")?.map { point(it.asJsonObject) }.orEmpty()
            val subscription = Subscription(user.id, serviceKey, route)
            val subscriptions = server.endpointState(SurgeEndpoints) { mutableListOf<Subscription>() }
            synchronized(subscriptions) {
                if (subscription in subscriptions) throw ApiError(409, "ALREADY_SUBSCRIBED", "You will already be told when the price of this ride falls")
                subscriptions += subscription
            }
            Reply(mapOf("message" to "We will tell you when the price of this ride falls to ${grouped(price)}"))
        }
    }
}
