// Stand-in for the app's backend: each user's inbox messages, kept in memory. A message is marked seen
// once its details are fetched.
package passenger.server

object InboxEndpoints {
    class Message(val id: String, val title: String, val body: String, val isImportant: Boolean, val createdAt: Long) {
        var seen = false
    }

    class Store {
        val inboxes = mutableMapOf<Int, MutableList<Message>>()

        /** The backend sends [title] to the user, newest first in the inbox. */
        fun send(userId: Int, title: String, body: String, isImportant: Boolean = false): String {
            val inbox = inboxes.getOrPut(userId) { mutableListOf() }
            val id = "m${inbox.size + 1}"
            inbox.add(0, Message(id, title, body, isImportant, System.currentTimeMillis()))
            return id
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2/inbox") { call ->
            Reply(mapOf("messages" to store.inboxes[call.user.id].orEmpty().map {
                mapOf(
                    "id" to it.id, "title" to it.title, "shortMessage" to it.body.take(40), "createdAt" to it.createdAt,
                    "thumbnail" to null, "isImportant" to it.isImportant, "seen" to it.seen,
                )
            }))
        }
        server.route("GET", "v2/inbox/{messageId}") { call ->
            val message = store.inboxes[call.user.id].orEmpty().firstOrNull { it.id == call.pathParams[0] }
                ?: throw ApiError(404, "NOT_FOUND", "No message ${call.pathParams[0]}")
            message.seen = true
            Reply(mapOf("message" to mapOf(
                "id" to message.id, "subject" to message.title, "createdAt" to message.createdAt, "imageUrl" to null,
                "body" to message.body, "isImportant" to message.isImportant, "attachments" to emptyList<Any>(),
            )))
        }
    }
}
