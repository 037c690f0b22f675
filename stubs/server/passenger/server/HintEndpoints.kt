// Stand-in for the app's backend: tutorial hints and promotions, and which of them the user saw.
package passenger.server

object HintEndpoints {
    /** The tutorials the server offers (key -> description) and the promotion keys. */
    val tutorials = linkedMapOf(
        "rideSuggestionTutorial" to "rideSuggestionTutorial",
        "poiTutorial" to "poiTutorial",
        "inRideTipTutorial" to "inRideTipTutorial",
    )
    val promotions = listOf("directDebit", "bnpl")

    /** Keys seen or fulfilled, per server; they are left out of later answers. */
    fun doneKeys(server: StandInServer): MutableSet<String> = server.endpointState(this) { mutableSetOf() }

    fun register(server: StandInServer) {
        val doneKeys = doneKeys(server)
        server.route("GET", "v2.1/support/tutorial/hint") {
            Reply(
                mapOf(
                    "tutorials" to tutorials.filterKeys { it !in doneKeys }
                        .map { (key, text) -> mapOf("key" to key, "payload" to mapOf("description" to text)) },
                    "promotions" to promotions.filter { it !in doneKeys }.map { mapOf("key" to it) },
                )
            )
        }
        server.route("POST", "v2.1/support/tutorial/hint/view") { call ->
            call.body.get("keys")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { doneKeys += it.asString }
                ?: throw ApiError(400, "BAD_REQUEST", "Missing keys")
            Reply(null)
        }
        server.route("PATCH", "v2.1/support/tutorial/hint/{key}/fulfill") { call ->
            doneKeys += call.pathParams[0]
            Reply(null)
        }
    }
}
