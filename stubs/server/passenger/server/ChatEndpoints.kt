// Stand-in for the app's backend: the chat rooms of rides between passenger and driver, kept in memory per server.
package passenger.server

object ChatEndpoints {

    private const val PAGE_SIZE = 10

    private class Message(
        val id: String, val roomId: String, val originator: Map<String, Any?>, val content: String,
        val suggestedReplies: List<String>, val createdAt: Long,
    ) {
        var seenTime: Long? = null

        fun toDto(): Map<String, Any?> = mapOf(
            "type" to "CHAT",
            "id" to id,
            "body" to mapOf("type" to "TEXT", "content" to content, "link" to null),
            "roomId" to roomId,
            "shouldNotify" to (originator["type"] != "SELF"),
            "seenTime" to seenTime,
            "createdAt" to createdAt,
            "originator" to originator,
            "suggestedReplies" to suggestedReplies.mapIndexed { i, reply -> mapOf("id" to "$id-r$i", "content" to reply) },
        )
    }

    private class Rooms {
        val messages = mutableMapOf<String, MutableList<Message>>()
        var counter = 0
        var clock = 0L
    }

    private fun rooms(server: StandInServer): Rooms = server.endpointState(this) { Rooms() }

    private fun add(rooms: Rooms, roomId: String, originator: Map<String, Any?>, content: String, replies: List<String>): Message {
        rooms.counter += 1
        // Strictly increasing, so messages keep their order even within one millisecond.
        rooms.clock = maxOf(rooms.clock + 1, System.currentTimeMillis())
        val message = Message("m-${rooms.counter}", roomId, originator, content, replies, rooms.clock)
        rooms.messages.getOrPut(roomId) { mutableListOf() }.add(message)
        return message
    }

    /** The driver writes into the room, offering the passenger [suggestedReplies]; the ride's passenger is told on the socket. */
    fun driverSays(server: StandInServer, roomId: String, text: String, suggestedReplies: List<String> = emptyList()) {
        val message = synchronized(server.state) { add(rooms(server), roomId, mapOf("type" to "USER"), text, suggestedReplies) }
        RideEndpoints.ride(server, roomId.removePrefix("room-"))?.let { SocketEndpoints.chatMessage(server, it.userId, message.toDto()) }
    }

    /** The newest [PAGE_SIZE] messages older than message `till` (or, without it, after skipping `from` newest ones). */
    private fun page(all: List<Message>, till: String?, from: Int): Map<String, Any?> {
        val older = if (till != null) all.takeWhile { it.id != till } else all.dropLast(from.coerceAtLeast(0))
        val page = older.takeLast(PAGE_SIZE)
        return mapOf(
            "messages" to page.map { it.toDto() },
            "hasNext" to (page.lastOrNull() != all.lastOrNull()),
            "hasPrevious" to (older.size > page.size),
        )
    }

    fun register(server: StandInServer) {
        server.route("GET", "v2/chat/{roomId}/messages") { call ->
            call.user
            val all = rooms(server).messages[call.pathParams[0]].orEmpty()
            Reply(page(all, call.query["till"], call.query["from"]?.toIntOrNull() ?: 0))
        }
        server.route("POST", "v2/chat/{roomId}/messages") { call ->
            call.user
            val tag = call.body.get("tag")?.asString ?: throw ApiError(400, "BAD_REQUEST", "A message needs a tag")
            val content = call.body.getAsJsonObject("body")?.get("content")?.asString
            if (content.isNullOrBlank()) throw ApiError(400, "BAD_REQUEST", "A message needs content")
            val message = add(rooms(server), call.pathParams[0], mapOf("type" to "SELF", "clientId" to tag), content, emptyList())
            Reply(mapOf("message" to message.toDto()))
        }
        server.route("POST", "v2/chat/{roomId}/seen") { call ->
            call.user
            val now = System.currentTimeMillis()
            rooms(server).messages[call.pathParams[0]].orEmpty()
                .filter { it.originator["type"] != "SELF" && it.seenTime == null }
                .forEach { it.seenTime = now }
            Reply(null)
        }
    }
}
