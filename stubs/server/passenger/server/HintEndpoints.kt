// Stand-in for the app's backend: tutorial hints and promotions, and which of them the user saw.
package passenger.server

object HintEndpoints {
    /** The tutorials the server offers (key -> description) and the promotion keys. */
    val tutorials = linkedMapOf(
        "rideSuggestionTutorial" to "Rides you often take are suggested here",
        "poiTutorial" to "Tap a place on the map to pick it",
        "inRideTipTutorial" to "You can tip your driver during the ride",
    )
    val promotions = listOf("directDebit", "bnpl")

    /** The welcome pages (title, description) a service shows the first time the passenger picks it in the ride preview. */
    val welcomes = mapOf("LINE" to listOf("Share the ride" to "Ride with others going your way", "Pay less" to "A shared ride costs less"))

    /** The Tara wallet's education page (key, title, text), which the change-payment page's Tara onboarding shows. */
    val taraEducation = Triple("taraIPGregistration", "Tara wallet", "Pay for your rides from your Tara wallet")

    /** Keys seen or fulfilled, per server; they are left out of later answers. */
    fun doneKeys(server: StandInServer): MutableSet<String> = server.endpointState(this) { mutableSetOf() }

    /** The services whose guide the ride preview opens before their first request, per server; none unless a test adds one. */
    fun guides(server: StandInServer): MutableSet<String> = server.endpointState(Guides) { mutableSetOf() }
    private object Guides

    fun register(server: StandInServer) {
        val doneKeys = doneKeys(server)
        server.route("GET", "v2.1/support/tutorial/hint") {
            Reply(
                mapOf(
                    "tutorials" to tutorials.filterKeys { it !in doneKeys }
                        .map { (key, text) -> mapOf("key" to key, "payload" to mapOf("description" to text)) },
                    "promotions" to promotions.filter { it !in doneKeys }.map { mapOf("key" to it) },
                    // Keyed as the app keys them ("welcome_" and the service key); seen, they are not sent again.
                    "torvaVexWelcome" to welcomes.mapKeys { "welcome_${it.key}" }.filterKeys { it !in doneKeys }.map { (key, pages) ->
                        mapOf("key" to key, "payload" to mapOf("screens" to pages.mapIndexed { i, (title, text) ->
                            mapOf("title" to title, "description" to text, "imageUrl" to "${server.baseUrl}static/welcome/$key-$i.png")
                        }))
                    },
                    // The guide's title and rules are the service's own (its config); the hint only names it.
                    "torvaVexGuide" to guides(server).map { "guide_$it" }.filter { it !in doneKeys }.map { mapOf("key" to it) },
                    // Until seen; the app shows it only to a passenger who may still activate the wallet.
                    "taraIPGEducation" to listOf(taraEducation).filter { it.first !in doneKeys }.map { (key, title, text) ->
                        mapOf("key" to key, "payload" to mapOf("imageUrl" to "${server.baseUrl}static/welcome/$key.png", "title" to title,
                            "paragraphs" to listOf(mapOf("text" to text))))
                    },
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
