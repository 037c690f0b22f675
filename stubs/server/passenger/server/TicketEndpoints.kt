// Stand-in for the app's backend: the FAQ tree and the support tickets each passenger sends about an FAQ
// question, kept in memory. Questions are added by the test (`store(server).question(...)`, or within an FAQ
// category under a tag: `category(tag, title)`); support answers with `answer(...)`, which makes the ticket
// unread until the passenger opens it.
package passenger.server

object TicketEndpoints {
    class Ticket(val id: String, val title: String, val body: String, val rideId: String?, val createdAt: Long) {
        var status = "NEW"
        var seen = true
        val comments = mutableListOf<Map<String, Any>>()
    }

    class Store {
        val questions = mutableMapOf<String, String>()
        val tickets = mutableMapOf<Int, MutableList<Ticket>>()
        val faq = mutableMapOf<String, MutableList<Category>>()

        fun question(id: String, title: String) {
            questions[id] = title
        }

        /** A new category at the end of the FAQ tree asked for with [tag]. */
        fun category(tag: String, title: String): Category = Category(title).also { faq.getOrPut(tag) { mutableListOf() } += it }

        /** An FAQ category: its entries (questions and sub-categories of questions) in order; each question can be ticketed. */
        inner class Category(val title: String) {
            val items = mutableListOf<Map<String, Any?>>()

            fun question(id: String, title: String, guide: String? = null, ticketable: Boolean = true, rideRequired: String = "NOT_REQUIRED") {
                items += mapOf("type" to "QUESTION", "payload" to questionJson(id, title, guide, ticketable, rideRequired))
            }

            /** [questions]: id to title, each ticketable with no ride needed. */
            fun subCategory(title: String, guide: String?, vararg questions: Pair<String, String>) {
                val list = questions.map { (id, text) -> questionJson(id, text, null, true, "NOT_REQUIRED") }
                items += mapOf("type" to "SUB_CATEGORY", "payload" to mapOf("title" to title, "guide" to guide, "questions" to list))
            }
        }

        private fun questionJson(id: String, title: String, guide: String?, ticketable: Boolean, rideRequired: String): Map<String, Any?> {
            question(id, title)
            return mapOf("id" to id, "title" to title, "guide" to guide, "ticketable" to ticketable, "rideRequired" to rideRequired)
        }

        /** Support writes [text] on the ticket; it is in progress and unread by the passenger. */
        fun answer(userId: Int, ticketId: String, text: String) {
            val ticket = tickets[userId].orEmpty().first { it.id == ticketId }
            ticket.comments += mapOf("text" to text, "author" to "support", "createdAt" to System.currentTimeMillis())
            ticket.status = "IN_PROGRESS"
            ticket.seen = false
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun Ticket.toJson() = mapOf(
        "id" to id, "title" to title, "status" to status, "createdAt" to createdAt, "seen" to seen,
        "comments" to comments, "body" to body,
    )

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2.1/faq") { call ->
            val tag = call.query["tag"] ?: throw ApiError(400, "NO_TAG", "No FAQ tag")
            val categories = store.faq[tag].orEmpty().map { mapOf("title" to it.title, "items" to it.items) }
            Reply(mapOf("faqTree" to mapOf("categories" to categories)))
        }
        server.route("POST", "v2.1/faq/ticket") { call ->
            val questionId = call.body.get("questionId").asString
            val title = store.questions[questionId] ?: throw ApiError(400, "INVALID_QUESTION", "No question $questionId")
            val description = call.body.get("description").asString
            if (description.isBlank()) throw ApiError(400, "EMPTY_DESCRIPTION", "The description is empty")
            val mine = store.tickets.getOrPut(call.user.id) { mutableListOf() }
            val rideId = call.body.get("rideId")?.takeUnless { it.isJsonNull }?.asString
            mine.add(0, Ticket("t${mine.size + 1}", title, description, rideId, System.currentTimeMillis()))
            Reply(null)
        }
        server.route("GET", "v2.1/faq/ticket/unreadCount") { call ->
            Reply(mapOf("count" to store.tickets[call.user.id].orEmpty().count { !it.seen }))
        }
        server.route("GET", "v2.1/faq/ticket/{ticketId}") { call ->
            val ticket = store.tickets[call.user.id].orEmpty().firstOrNull { it.id == call.pathParams[0] }
                ?: throw ApiError(404, "NOT_FOUND", "No ticket ${call.pathParams[0]}")
            ticket.seen = true
            Reply(mapOf("ticket" to ticket.toJson()))
        }
        // Pages count from 1.
        server.route("GET", "v2.1/faq/ticket/{limit}/{page}") { call ->
            val limit = call.pathParams[0].toInt()
            val page = call.pathParams[1].toInt()
            val list = store.tickets[call.user.id].orEmpty().drop((page - 1) * limit).take(limit)
            Reply(mapOf("tickets" to list.map { it.toJson() }))
        }
    }
}
