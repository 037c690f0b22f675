// Stand-in for the app's backend: the passenger's ride-sharing (safety) contacts and share option,
// the location sent while sharing, and safety requests. Kept in memory, per user.
package passenger.server

object SafetyEndpoints {
    /** The share options the server offers, by value, with their titles. */
    private val options = linkedMapOf("ALWAYS" to "Share every ride", "NIGHT" to "Share night rides", "NEVER" to "Don't share rides")

    class Settings {
        val contacts = mutableListOf<Map<String, String>>()
        var option = "NEVER"
        var lastLocation: Pair<Double, Double>? = null
        var nextContactId = 1
        /** Safety (SOS) requests the passenger has sent. */
        var safetyRequests = 0
        /** The passenger's safety request in progress, as the ride status and start-up data report it; null when none. */
        var activeSafety: Map<String, Any?>? = null
    }

    private val settings = java.util.WeakHashMap<StandInServer, MutableMap<Int, Settings>>()

    fun settings(server: StandInServer, userId: Int): Settings =
        synchronized(settings) { settings.getOrPut(server) { mutableMapOf() }.getOrPut(userId) { Settings() } }

    private fun reply(s: Settings) = Reply(
        mapOf(
            "contacts" to s.contacts,
            "options" to options.map { (value, title) -> mapOf("title" to title, "value" to value, "selected" to (value == s.option)) },
        )
    )

    fun register(server: StandInServer) {
        server.route("GET", "v2/safety/share") { call -> reply(settings(server, call.user.id)) }
        server.route("POST", "v2/safety/share/contact") { call ->
            val s = settings(server, call.user.id)
            val name = call.body.get("name")?.asString?.trim().orEmpty()
            val number = call.body.get("number")?.asString.orEmpty()
            if (name.isEmpty()) throw ApiError(400, "INVALID_NAME", "The contact needs a name")
            if (!Regex("09\\d{9}").matches(number)) throw ApiError(400, "INVALID_PHONE_NUMBER", "Not a mobile number")
            if (s.contacts.any { it["number"] == number }) throw ApiError(409, "DUPLICATE_CONTACT", "The number is already a contact")
            s.contacts += mapOf("id" to (s.nextContactId++).toString(), "name" to name, "number" to number)
            reply(s)
        }
        server.route("DELETE", "v2/safety/share/contact/{contactId}") { call ->
            val s = settings(server, call.user.id)
            if (!s.contacts.removeIf { it["id"] == call.pathParams[0] }) throw ApiError(404, "CONTACT_NOT_FOUND", "No such contact")
            reply(s)
        }
        server.route("PUT", "v2/safety/share/option") { call ->
            val s = settings(server, call.user.id)
            val option = call.body.get("option")?.asString
            if (option !in options) throw ApiError(400, "INVALID_OPTION", "Unknown share option")
            s.option = option!!
            reply(s)
        }
        server.route("POST", "v2/safety/location") { call ->
            val location = call.body.getAsJsonObject("location") ?: throw ApiError(400, "INVALID_LOCATION", "location is missing")
            settings(server, call.user.id).lastLocation = location.get("latitude").asDouble to location.get("longitude").asDouble
            Reply(null)
        }
        server.route("POST", "v2/safety") { call ->
            val s = settings(server, call.user.id)
            s.safetyRequests++
            s.activeSafety = mapOf("status" to "IN_PROGRESS")
            Reply(s.activeSafety)
        }
    }
}
