// Stand-in for the app's backend: rating a finished ride of RideEndpoints (the form of questions per
// star range and their reasons, and the passenger's one rating of each ride), kept in memory per server;
// and the finished ride's receipt that the rating page shows (its fare and how it was paid).
package passenger.server

object RatingEndpoints {
    class Question(val text: String, val from: Int, val to: Int, val reasonKeys: List<String>, val minimum: Int, val badge: Boolean)

    class Rating(val stars: Int, val reasons: List<String>, val description: String, val answers: Map<String, String>)

    private val reasons = linkedMapOf(
        "LATE" to "The driver was late",
        "ROUTE" to "The driver took a longer route",
        "PRICE" to "The driver asked for more money",
        "CLEAN" to "Clean car",
        "POLITE" to "Polite driver",
    )

    /** Low ratings need a reason (the extra-money one asks how much); good ones may name a badge. */
    private val questions = listOf(
        Question("What went wrong?", 0, 6, listOf("LATE", "ROUTE", "PRICE"), 1, badge = false),
        Question("What did you like?", 7, 10, listOf("CLEAN", "POLITE"), 0, badge = true),
    )

    private fun ratings(server: StandInServer): MutableMap<String, Rating> = server.endpointState(this) { mutableMapOf() }

    /** The rating the passenger gave a ride, if any. */
    fun rating(server: StandInServer, rideId: String): Rating? = ratings(server)[rideId]

    private fun finished(server: StandInServer, call: Call): RideEndpoints.Ride =
        RideEndpoints.owned(server, call).also {
            if (it.status != "FINISHED") throw ApiError(409, "INVALID_RIDE_STATUS", "A ride that is ${it.status} cannot be rated")
        }

    private fun reasonDto(key: String) = mapOf(
        "key" to key,
        "text" to reasons.getValue(key),
        "badge" to if (key in questions.last().reasonKeys) mapOf("text" to reasons.getValue(key), "icon" to mapOf("thumbnailUrl" to "")) else null,
        "params" to if (key == "PRICE") listOf(mapOf("key" to "amount", "type" to "PRICE")) else null,
    )

    fun register(server: StandInServer) {
        server.route("GET", "v2/rating/ride/{rideId}/config") { call ->
            finished(server, call)
            Reply(mapOf(
                "ratingQuestions" to questions.map {
                    mapOf(
                        "text" to it.text, "from" to it.from, "to" to it.to, "reasonKeys" to it.reasonKeys,
                        "minimumRequiredReasons" to it.minimum, "maximumRequiredReasons" to it.reasonKeys.size,
                        "label" to null, "color" to null, "type" to if (it.badge) "BADGE" else "TEXT", "showCommentBox" to true,
                    )
                },
                "ratingReasons" to reasons.keys.map(::reasonDto),
            ))
        }
        server.route("GET", "v2.1/ride/{rideId}/receipt") { call ->
            val ride = finished(server, call)
            val cash = ride.paymentMethod == "CASH"
            val paid = when (ride.paymentMethod) {
                "CASH" -> "Paid in cash"
                "BNPL" -> "Paid later"
                "TARA_IPG" -> "Paid from your Tara wallet"
                else -> "Paid from your credit"
            }
            Reply(mapOf("receipt" to mapOf(
                "color" to "#000000", "description" to paid,
                "items" to listOf(mapOf("name" to "Ride fare", "value" to grouped(ride.passengerShare), "unit" to "Toman")),
                "paymentMethod" to if (cash) "CASH" else "CREDIT",
            )))
        }
        server.route("POST", "v2/rating/ride/{rideId}") { call ->
            val ride = finished(server, call)
            if (ride.id in ratings(server)) throw ApiError(409, "ALREADY_RATED", "This ride is already rated")
            val stars = call.body.get("rating")?.asInt ?: throw ApiError(400, "INVALID_RATING", "rating is missing")
            val question = questions.firstOrNull { stars in it.from..it.to }
                ?: throw ApiError(400, "INVALID_RATING", "A rating is from 0 to 10")
            val chosen = call.body.getAsJsonArray("reasons")?.map { it.asString }.orEmpty()
            if (chosen.any { it !in question.reasonKeys }) throw ApiError(400, "INVALID_REASON", "A reason does not fit this rating")
            if (chosen.size < question.minimum) throw ApiError(400, "REASON_REQUIRED", "Choose at least ${question.minimum} reason")
            val answers = call.body.getAsJsonArray("reasonsQuestionAnswers")?.associate {
                it.asJsonObject.get("key").asString to it.asJsonObject.get("value").asString
            }.orEmpty()
            ratings(server)[ride.id] = Rating(stars, chosen, call.body.get("description")?.asString.orEmpty(), answers)
            Reply(null)
        }
    }
}
