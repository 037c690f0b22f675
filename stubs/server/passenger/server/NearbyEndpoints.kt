// Stand-in for the app's backend: what is near a map point — the venue it lies in (with the entrance nearest to it), the
// nearest known place and its city — answered from the server's venues, places and cities.
package passenger.server

object NearbyEndpoints {
    class Entrance(val id: String, val title: String, val at: RideEndpoints.Point)
    class Venue(val id: String, val name: String, val center: RideEndpoints.Point, val entrances: List<Entrance>)

    /** A point this close to a venue's centre lies in the venue. */
    const val VENUE_KM = 1.0

    val venues = listOf(
        Venue(
            "v1", "Imam Khomeini Airport", RideEndpoints.Point(35.4161, 51.1522), listOf(
                Entrance("v1e1", "Terminal 1", RideEndpoints.Point(35.4161, 51.1522)),
                Entrance("v1e2", "Salam Terminal", RideEndpoints.Point(35.4205, 51.1583)),
            )
        ),
        Venue(
            "v2", "Milad Tower", RideEndpoints.Point(35.7448, 51.3753), listOf(
                Entrance("v2e1", "North Gate", RideEndpoints.Point(35.7468, 51.3753)),
                Entrance("v2e2", "South Gate", RideEndpoints.Point(35.7428, 51.3753)),
            )
        ),
    )

    private fun Entrance.toMap() = mapOf("id" to id, "location" to at.toMap(), "title" to title, "iconUrl" to "")

    fun register(server: StandInServer) {
        // The server knows no cars on the map, so no drivers are sent.
        server.route("GET", "v2/location/nearby") { call ->
            val p = RideEndpoints.Point(call.query.getValue("lat").toDouble(), call.query.getValue("lng").toDouble())
            val radiusKm = call.query.getValue("radius").toDouble() / 1000
            val venue = venues.filter { RideEndpoints.distanceKm(p, it.center) < VENUE_KM }
                .minByOrNull { RideEndpoints.distanceKm(p, it.center) }
                ?.let { v ->
                    mapOf(
                        "id" to v.id, "name" to v.name, "geometry" to null,
                        "entrances" to v.entrances.map { it.toMap() },
                        "selectedEntrance" to v.entrances.minBy { RideEndpoints.distanceKm(p, it.at) }.toMap(),
                        "drivers" to emptyList<Any>(),
                    )
                }
            val place = SearchEndpoints.places
                .map { it to RideEndpoints.distanceKm(p, RideEndpoints.Point(it.latitude, it.longitude)) }
                .filter { it.second <= radiusKm }.minByOrNull { it.second }?.first
                ?.let { pl ->
                    val city = SearchEndpoints.cities.minBy { RideEndpoints.distanceKm(p, RideEndpoints.Point(it.latitude, it.longitude)) }
                    mapOf("address" to pl.subtitle, "shortAddress" to pl.title, "city" to city.cityName)
                }
            Reply(mapOf("venue" to venue, "place" to place, "drivers" to emptyList<Any>(), "nearestStreet" to null))
        }
    }
}
