// Stand-in for the app's backend: the news shown to passengers during a ride, kept in memory per server.
package passenger.server

object InRideNewsEndpoints {

    private fun news(server: StandInServer): MutableList<Map<String, String>> = server.endpointState(this) { mutableListOf() }

    /** Puts a news item out; the newest comes first. */
    fun publish(server: StandInServer, title: String, description: String, imageUrl: String, linkText: String, linkUrl: String) {
        news(server).add(0, mapOf("title" to title, "description" to description, "imageUrl" to imageUrl, "linkText" to linkText, "linkUrl" to linkUrl))
    }

    fun register(server: StandInServer) {
        server.route("GET", "v2/news") { call ->
            call.user
            Reply(mapOf("news" to news(server).toList()))
        }
    }
}
