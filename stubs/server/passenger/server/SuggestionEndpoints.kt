// Stand-in for the app's backend: ride suggestions and the smart preview, from the places the passenger approved in search.
package passenger.server

import com.google.gson.JsonNull
import kotlin.math.abs

object SuggestionEndpoints {
    private fun nearest(lat: Double, lng: Double) =
        SearchEndpoints.places.minBy { abs(it.latitude - lat) + abs(it.longitude - lng) }

    private fun place(id: String) = SearchEndpoints.places.firstOrNull { it.id == id }

    private fun SearchEndpoints.Place.toDto() = mapOf(
        "title" to title, "shortAddress" to subtitle, "iconURL" to "",
        "location" to mapOf("latitude" to latitude, "longitude" to longitude),
    )

    fun register(server: StandInServer) {
        // Recent destinations: the search results the passenger approved, newest first, each once.
        fun recent(call: Call) = SearchEndpoints.choices(server).approved(call.user).asReversed().mapNotNull { place(it.first) }.distinct()
        // The suggestion goes from the place nearest the user to the latest recent destination, if it differs.
        fun suggestion(call: Call): Pair<SearchEndpoints.Place, SearchEndpoints.Place>? {
            val origin = nearest(call.query.getValue("latitude").toDouble(), call.query.getValue("longitude").toDouble())
            val destination = recent(call).firstOrNull { it != origin } ?: return null
            return origin to destination
        }
        server.route("GET", "v2.1/location/smartPreview") { call ->
            Reply(
                mapOf(
                    "suggestedRide" to suggestion(call)?.let { (o, d) -> mapOf("origin" to o.toDto(), "destination" to d.toDto()) },
                    "recentDestinations" to recent(call).map { it.toDto() },
                )
            )
        }
        server.route("GET", "v2.1/ride/suggestion") { call ->
            Reply(suggestion(call)?.let { (o, d) -> mapOf("origin" to o.toDto(), "destination" to d.toDto()) } ?: JsonNull.INSTANCE)
        }
    }
}
