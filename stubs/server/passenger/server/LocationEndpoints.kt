// Stand-in for the app's backend: the address of a point, address search with ranking of the chosen results, the service
// categories on offer and the favourite-candidate check, answered from the server's places, favourites, search choices and the suggestions refused.
package passenger.server

import com.google.gson.JsonObject

object LocationEndpoints {
    /** A place counts as "at" a point closer than this. */
    const val NEAR_KM = 0.1

    /** The search results users chose on one server: (query, place's short address). */
    fun ranked(server: StandInServer): MutableList<Pair<String, String>> = server.endpointState(this) { mutableListOf() }

    private fun JsonObject.point(name: String): RideEndpoints.Point =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject
            ?.let { RideEndpoints.Point(it.get("latitude").asDouble, it.get("longitude").asDouble) }
            ?: throw ApiError(400, "INVALID_LOCATION", "$name is missing")

    private fun SearchEndpoints.Place.point() = RideEndpoints.Point(latitude, longitude)

    private fun SearchEndpoints.Place.toPlace(at: RideEndpoints.Point = point()) =
        mapOf("address" to subtitle, "shortAddress" to title, "location" to at.toMap())

    private fun nearest(p: RideEndpoints.Point) = SearchEndpoints.places.minBy { RideEndpoints.distanceKm(p, it.point()) }

    private fun city(p: RideEndpoints.Point) = SearchEndpoints.cities.minBy { RideEndpoints.distanceKm(p, RideEndpoints.Point(it.latitude, it.longitude)) }

    /** The nearest known place, if it lies in the point's city (the city nearest each), else null. */
    fun placeNear(p: RideEndpoints.Point) = nearest(p).takeIf { city(it.point()) == city(p) }

    fun register(server: StandInServer) {
        val ranked = ranked(server)
        // The address at a point: the nearest known place's, with the point itself as location.
        for (path in listOf("v2/location/origin", "v2/location/destination")) {
            server.route("POST", path) { call ->
                val p = call.body.point("location")
                Reply(mapOf("place" to nearest(p).toPlace(p)))
            }
        }
        // The user's favourites whose title matches come first, then the places, nearest first; places chosen
        // for the same query before rank above the others.
        server.route("POST", "v2.1/location/search") { call ->
            val query = call.body.get("query")?.asString?.trim().orEmpty()
            val near = call.body.point("location")
            val favorites = FavoriteEndpoints.store(server).regular[call.user.id].orEmpty()
                .filter { query.isNotEmpty() && it.get("title").asString.contains(query, true) }
                .map { mapOf("place" to it.get("place"), "type" to "FAVORITE") }
            val chosen = ranked.filter { it.first.equals(query, true) }.map { it.second }
            val places = SearchEndpoints.places
                .filter { query.isEmpty() || it.title.contains(query, true) || it.subtitle.contains(query, true) }
                .sortedWith(compareBy({ it.title !in chosen }, { RideEndpoints.distanceKm(near, it.point()) }))
                .map { mapOf("place" to it.toPlace(), "type" to "DEFAULT") }
            Reply(mapOf("suggestions" to favorites + places))
        }
        server.route("POST", "v2/location/search/rank") { call ->
            val place = call.body.getAsJsonObject("place") ?: throw ApiError(400, "BAD_REQUEST", "place is missing")
            ranked += call.body.get("query").asString.trim() to place.get("shortAddress").asString
            Reply(null)
        }
        // Every service the ride preview offers serves any point.
        server.route("POST", "v2/serviceCategory/availableTypes") { call ->
            call.body.point("location")
            Reply(mapOf("serviceCategoryTypes" to RidePreviewEndpoints.categories.flatMap { c -> c.services.map { it.key } }))
        }
        // A point is a candidate when a place the user approved in search stands there and no favourite of the user does, nor
        // a favourite suggestion refused for good.
        server.route("GET", "v2/smartLocation/isFavoriteCandidate/{lat}/{lng}") { call ->
            val p = RideEndpoints.Point(call.pathParams[0].toDouble(), call.pathParams[1].toDouble())
            val approved = SearchEndpoints.choices(server).approved(call.user).any { (_, lat, lng) ->
                RideEndpoints.distanceKm(p, RideEndpoints.Point(lat, lng)) < NEAR_KM
            }
            val favorite = FavoriteEndpoints.store(server).regular[call.user.id].orEmpty().any {
                val location = it.getAsJsonObject("place").getAsJsonObject("location")
                RideEndpoints.distanceKm(p, RideEndpoints.Point(location.get("latitude").asDouble, location.get("longitude").asDouble)) < NEAR_KM
            }
            val refused = SmartLocationEndpoints.feedbacks(server).any { (lat, lng, type, answer) ->
                type == "FAVORITE" && answer == "NEVER" && RideEndpoints.distanceKm(p, RideEndpoints.Point(lat as Double, lng as Double)) < NEAR_KM
            }
            Reply(mapOf("isFavoriteCandidate" to (approved && !favorite && !refused)))
        }
    }
}
