// Stand-in for the app's backend: address and city search over a small place list the server holds.
package passenger.server

import com.google.gson.JsonObject
import kotlin.math.cos
import kotlin.math.sqrt

object SearchEndpoints {
    class Place(val id: String, val title: String, val subtitle: String, val latitude: Double, val longitude: Double)
    class City(val cityName: String, val provinceName: String, val latitude: Double, val longitude: Double)

    val places = listOf(
        Place("p1", "Azadi Square", "Azadi St, Tehran", 35.6997, 51.3380),
        Place("p2", "Milad Tower", "Hakim Hwy, Tehran", 35.7448, 51.3753),
        Place("p3", "Tajrish Square", "Shariati St, Tehran", 35.8044, 51.4340),
        Place("p4", "Vanak Square", "Vali Asr St, Tehran", 35.7575, 51.4097),
        Place("p5", "Grand Bazaar", "15 Khordad St, Tehran", 35.6722, 51.4215),
        Place("p6", "Imam Khomeini Airport", "Tehran-Qom Fwy", 35.4161, 51.1522),
    )
    val cities = listOf(
        City("Tehran", "Tehran", 35.6892, 51.3890),
        City("Isfahan", "Isfahan", 32.6546, 51.6680),
        City("Shiraz", "Fars", 29.5918, 52.5837),
        City("Tabriz", "East Azerbaijan", 38.0962, 46.2738),
    )
    private const val NEAREST_COUNT = 5

    /** What users chose on one server: the selected result ids, and what each user approved (id, latitude, longitude). */
    class Choices {
        val selected = mutableListOf<String>()
        private val approvedBy = mutableMapOf<Int, MutableList<Triple<String, Double, Double>>>()
        fun approved(user: User) = approvedBy.getOrPut(user.id) { mutableListOf() }
    }

    fun choices(server: StandInServer): Choices = server.endpointState(this) { Choices() }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.point(name: String): Pair<Double, Double>? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
        ?.let { it.get("latitude").asDouble to it.get("longitude").asDouble }

    private fun distance(a: Pair<Double, Double>, lat: Double, lng: Double): Double {
        val dLat = a.first - lat
        val dLng = (a.second - lng) * cos(Math.toRadians(lat))
        return sqrt(dLat * dLat + dLng * dLng)
    }

    private fun Place.toResult(server: StandInServer) = mapOf(
        "id" to id, "type" to "DEFAULT", "iconUrl" to "${server.baseUrl}static/search/DEFAULT.png", "title" to title, "subtitle" to subtitle,
        "location" to mapOf("latitude" to latitude, "longitude" to longitude),
    )

    fun register(server: StandInServer) {
        val selected = choices(server).selected
        server.route("POST", "v2.2/location/search") { call ->
            val query = call.body.str("query")?.trim().orEmpty()
            val near = call.body.point("camera") ?: call.body.point("location")
            val found = if (query.isEmpty()) {
                // No text: the places nearest the camera (or the user).
                near?.let { p -> places.sortedBy { distance(p, it.latitude, it.longitude) }.take(NEAREST_COUNT) }.orEmpty()
            } else {
                places.filter { it.title.contains(query, true) || it.subtitle.contains(query, true) }
                    .let { list -> near?.let { p -> list.sortedBy { distance(p, it.latitude, it.longitude) } } ?: list }
            }
            Reply(mapOf("results" to found.map { it.toResult(server) }))
        }
        server.route("POST", "v2.2/location/search/select") { call ->
            val id = call.body.str("searchResultId") ?: throw ApiError(400, "BAD_REQUEST", "Missing searchResultId")
            selected += id
            Reply(null)
        }
        server.route("POST", "v2.2/location/search/approve") { call ->
            val id = call.body.str("searchResultId") ?: throw ApiError(400, "BAD_REQUEST", "Missing searchResultId")
            val p = call.body.point("approvedLocation") ?: throw ApiError(400, "BAD_REQUEST", "Missing approvedLocation")
            choices(server).approved(call.user) += Triple(id, p.first, p.second)
            Reply(null)
        }
        server.route("POST", "v2.2/location/search/city") { call ->
            val query = call.body.str("query")?.trim().orEmpty()
            val found = cities.filter { query.isEmpty() || it.cityName.contains(query, true) || it.provinceName.contains(query, true) }
            Reply(mapOf("results" to found.map {
                mapOf("cityName" to it.cityName, "provinceName" to it.provinceName,
                    "camera" to mapOf("latitude" to it.latitude, "longitude" to it.longitude))
            }))
        }
    }
}
