// Stand-in for the app's backend: each user's favourite places (ride and delivery), kept in memory.
package passenger.server

import com.google.gson.JsonObject

object FavoriteEndpoints {
    /** One server's favourites: per user id, each favourite's JSON (with its id) in insertion order. */
    class Store {
        var nextId = 1
        val regular = mutableMapOf<Int, MutableList<JsonObject>>()
        val peyk = mutableMapOf<Int, MutableList<JsonObject>>()
    }
    private data class Edit(val prefix: String, val lists: MutableMap<Int, MutableList<JsonObject>>, val idKey: String, val partialUpdate: Boolean)

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun Call.smartLocation(): JsonObject =
        body.get("smartLocation")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw ApiError(400, "BAD_REQUEST", "smartLocation is missing")

    private fun MutableList<JsonObject>.byId(id: String): JsonObject =
        firstOrNull { it.get("id").asString == id } ?: throw ApiError(404, "NOT_FOUND", "No favourite $id")

    fun register(server: StandInServer) {
        val store = store(server)
        // A ride favourite's update sends only place and title; a delivery favourite's edit sends it whole.
        for ((prefix, lists, idKey, partialUpdate) in listOf(
            Edit("v2/smartLocation", store.regular, "id", true),
            Edit("v2/peyk/smartLocation", store.peyk, "smartLocationId", false),
        )) {
            server.route("GET", prefix) { call ->
                Reply(mapOf("smartLocations" to lists[call.user.id].orEmpty()))
            }
            server.route("POST", prefix) { call ->
                val user = call.user
                val item = call.smartLocation().deepCopy()
                if (item.get("title")?.asString.isNullOrBlank()) throw ApiError(400, "INVALID_TITLE", "Title is empty")
                val id = store.nextId++
                item.addProperty("id", id)
                item.addProperty("userId", user.id)
                lists.getOrPut(user.id) { mutableListOf() } += item
                Reply(mapOf(idKey to id))
            }
            server.route("PATCH", "$prefix/{id}") { call ->
                val list = lists[call.user.id] ?: mutableListOf()
                val old = list.byId(call.pathParams[0])
                val item = if (partialUpdate) old.deepCopy() else JsonObject()
                for ((key, value) in call.smartLocation().entrySet()) item.add(key, value)
                item.add("id", old.get("id"))
                item.add("userId", old.get("userId"))
                list[list.indexOf(old)] = item
                Reply(mapOf("id" to item.get("id").asInt))
            }
            server.route("DELETE", "$prefix/{id}") { call ->
                val list = lists[call.user.id] ?: mutableListOf()
                list.remove(list.byId(call.pathParams[0]))
                Reply(null)
            }
        }
    }
}
