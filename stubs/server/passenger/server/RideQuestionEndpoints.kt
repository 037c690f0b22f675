// Stand-in for the app's backend: the yes/no questions asked about a ride in a given status, and the
// passengers' answers, kept in memory per server.
package passenger.server

object RideQuestionEndpoints {

    class Questions {
        /** Question (title, positive text, negative text) per ride status. */
        val byStatus = mutableMapOf<String, Triple<String, String, String>>()
        /** Answer per ride id and the status it was given in. */
        val answers = mutableMapOf<Pair<String, String>, Boolean>()
    }

    private fun questions(server: StandInServer): Questions = server.endpointState(this) { Questions() }

    /** Asks every ride in [status] this question from now on. */
    fun ask(server: StandInServer, status: String, title: String, positiveText: String, negativeText: String) {
        questions(server).byStatus[status] = Triple(title, positiveText, negativeText)
    }

    /** The answer the passenger gave about a ride in a status, if any. */
    fun answer(server: StandInServer, rideId: String, status: String): Boolean? = questions(server).answers[rideId to status]

    fun register(server: StandInServer) {
        server.route("GET", "v2/ride/{rideId}/question") { call ->
            val ride = RideEndpoints.owned(server, call)
            val status = call.query["status"] ?: throw ApiError(400, "INVALID_STATUS", "status is missing")
            val question = questions(server).byStatus[status]
                ?.takeIf { (ride.id to status) !in questions(server).answers }
            Reply(mapOf("question" to question?.let { (title, positive, negative) ->
                mapOf("title" to title, "positiveText" to positive, "negativeText" to negative)
            }))
        }
        server.route("POST", "v2/ride/{rideId}/question") { call ->
            val ride = RideEndpoints.owned(server, call)
            val response = call.body.get("response")?.asBoolean ?: throw ApiError(400, "INVALID_RESPONSE", "response is missing")
            questions(server).answers[ride.id to ride.status] = response
            Reply(null)
        }
    }
}
