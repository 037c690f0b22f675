// Stand-in for the app's backend: the passenger's answers to origin, pickup, destination and favourite suggestions.
package passenger.server

object SuggestionFeedbackEndpoints {
    /** The answers given on one server: (suggestion id, answer, suggestion type). */
    fun answers(server: StandInServer): MutableList<List<String>> = server.endpointState(this) { mutableListOf() }

    fun register(server: StandInServer) {
        val given = answers(server)
        server.route("POST", "v2.1/smartLocation/feedback") { call ->
            given += listOf("suggestionId", "userFeedback", "feedbackType").map { call.body.get(it).asString }
            Reply(null)
        }
    }
}
