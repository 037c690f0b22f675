// Stand-in for the app's backend: origin, pickup and destination suggestions around a location, from the server's places and what users approved in search, and the feedback on them (an accepted favourite suggestion saved as a favourite).
package passenger.server

import com.google.gson.Gson
import kotlin.math.cos
import kotlin.math.sqrt

object SmartLocationEndpoints {
    /** The feedback given on one server: (latitude, longitude, location type, answer). */

    fun feedbacks(server: StandInServer): MutableList<List<Any>> = server.endpointState(this) { mutableListOf() }

    private fun byDistance(lat: Double, lng: Double) = SearchEndpoints.places.sortedBy {
        val dLat = it.latitude - lat
        val dLng = (it.longitude - lng) * cos(Math.toRadians(lat))
        sqrt(dLat * dLat + dLng * dLng)
    }

    private fun SearchEndpoints.Place.point() = mapOf("latitude" to latitude, "longitude" to longitude)

    private fun SearchEndpoints.Place.suggested(preSelected: Boolean) =
        mapOf("id" to id, "title" to title, "location" to point(), "preSelected" to preSelected)

    fun register(server: StandInServer) {
        val choices = SearchEndpoints.choices(server)
        val given = feedbacks(server)
        fun Call.point(lat: String, lng: String) = query.getValue(lat).toDouble() to query.getValue(lng).toDouble()

        server.route("GET", "v2/smartLocation/suggestOrigin/{lat}/{lng}") { call ->
            val near = byDistance(call.pathParams[0].toDouble(), call.pathParams[1].toDouble())
            Reply(mapOf("suggestedOrigin" to near.first().point(), "additionalSuggestedOrigins" to near.drop(1).take(2).map { it.point() }))
        }
        server.route("GET", "v2.1/smartLocation/suggestOrigin") { call ->
            val (lat, lng) = call.point("passengerLatitude", "passengerLongitude")
            Reply(mapOf("suggestedOrigins" to byDistance(lat, lng).take(3).mapIndexed { i, p -> p.suggested(i == 0) }))
        }
        server.route("GET", "v2/smartLocation/suggestPickup") { call ->
            val (lat, lng) = call.point("passengerLatitude", "passengerLongitude")
            Reply(mapOf("suggestedPickups" to byDistance(lat, lng).take(2).mapIndexed { i, p -> p.suggested(i == 0) }))
        }
        // The latest destination the user approved in search, unless it is where the user stands or was refused for good.
        server.route("GET", "v2/smartLocation/suggestDestination/{lat}/{lng}") { call ->
            val here = byDistance(call.pathParams[0].toDouble(), call.pathParams[1].toDouble()).first()
            val refused = given.filter { it[3] == "NEVER" }.map { it[0] to it[1] }
            val place = choices.approved(call.user).asReversed().mapNotNull { a -> SearchEndpoints.places.firstOrNull { it.id == a.first } }
                .firstOrNull { it != here && (it.latitude to it.longitude) !in refused }
            Reply(mapOf("suggestedDestination" to place?.let {
                mapOf(
                    "id" to SearchEndpoints.places.indexOf(it) + 1, "title" to it.title, "type" to "DESTINATION", "iconId" to 0,
                    "place" to mapOf("address" to it.subtitle, "shortAddress" to it.title, "location" to it.point()),
                )
            }))
        }
        // A favourite suggestion answered YES is saved as the user's favourite there, named after the nearest place.
        server.route("POST", "v2/smartLocation/feedback") { call ->
            val location = call.body.getAsJsonObject("location")
            val (lat, lng) = location.get("latitude").asDouble to location.get("longitude").asDouble
            val feedback = listOf(lat, lng, call.body.get("locationType").asString, call.body.get("feedback").asString)
            given += feedback
            if (feedback[2] == "FAVORITE" && feedback[3] == "YES") {
                val place = byDistance(lat, lng).first()
                val favorites = FavoriteEndpoints.store(server)
                favorites.regular.getOrPut(call.user.id) { mutableListOf() } += Gson().toJsonTree(mapOf(
                    "id" to favorites.nextId++, "userId" to call.user.id, "title" to place.title, "type" to "FAVORITE",
                    "place" to mapOf("address" to place.subtitle, "shortAddress" to place.title, "location" to location),
                )).asJsonObject
            }
            Reply(null)
        }
    }
}
