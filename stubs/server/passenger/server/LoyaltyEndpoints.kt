// Stand-in for the app's backend: the loyalty club (members, stars, tiers, the store and purchases),
// kept in memory per user.
package passenger.server

object LoyaltyEndpoints {
    /** Tier, the finished rides it needs and its star coefficient, lowest first. */
    val tiers = listOf(Triple("EARTH", 0, 1), Triple("MOON", 10, 2), Triple("SUN", 30, 3), Triple("GALAXY", 60, 4))

    /** A store item: its id, category, price in stars, what it is ([kind]) and what it is worth ([value]). */
    data class Item(val id: String, val category: String, val price: Int, val kind: String, val value: String) {
        val title get() = "${kind.replaceFirstChar { it.uppercase() }}, $value"
    }

    /** The store's items. */
    val items = listOf(
        Item("ride-10", "discounts", 50, "ride discount", "10% off"), Item("cinema", "fun", 120, "cinema ticket", "one seat"),
        Item("coffee", "fun", 30, "coffee", "one cup"),
    )

    class Member(val birthDate: Long) {
        var points = 0
        var finishedRides = 0
        /** The season change the club reports (title and text), e.g. on reaching a new tier; null for none. */
        var seasonChange: Map<String, String>? = null
        val reserved = mutableMapOf<String, String>()
        val purchases = mutableListOf<Map<String, Any?>>()
        val transactions = mutableListOf<Map<String, Any?>>()
        /** The stars each finished ride earned, by ride id. */
        val rideStars = mutableMapOf<String, Int>()
    }

    class Store {
        val members = mutableMapOf<Int, Member>()

        /** Stars a finished ride ([rideId], if given) earns: the tier's coefficient per ride, as the server would add them. */
        fun finishRide(userId: Int, stars: Int, rideId: String? = null) {
            val member = members[userId] ?: return
            member.finishedRides++
            val earned = stars * tierOf(member).third
            member.points += earned
            if (rideId != null) member.rideStars[rideId] = earned
            member.transactions += mapOf("title" to "ride", "createdAt" to System.currentTimeMillis(), "point" to earned)
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun tierOf(member: Member) = tiers.last { it.second <= member.finishedRides }

    /** A season is a quarter of the year (UTC): [offset] 0 is the current one, 1 the next; its title and the day it starts. */
    fun season(offset: Long): Pair<String, java.time.LocalDate> {
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        val start = today.withDayOfMonth(1).withMonth((today.monthValue - 1) / 3 * 3 + 1).plusMonths(3 * offset)
        return "Q${(start.monthValue - 1) / 3 + 1} ${start.year}" to start
    }

    private fun item(id: String) = items.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "No item $id")

    private fun itemJson(id: String): Map<String, Any?> {
        val item = item(id)
        return mapOf(
            "id" to id, "price" to item.price, "icon" to "", "isSpecial" to false,
            "description" to mapOf(
                "title" to item.title, "summary" to "${item.value} for ${item.price} stars",
                "text" to "A ${item.kind} (${item.value}) from the club store, for ${item.price} stars.",
            ),
            "background" to mapOf("image" to "", "color" to "#FFFFFF"),
        )
    }

    private fun Store.member(call: Call): Member = members[call.user.id] ?: throw ApiError(
        400, "NOT_SIGNED_UP_IN_LOYALTY", "Not a member of the loyalty club",
        mapOf("title" to "Join the loyalty club", "description" to "Earn stars on every ride and spend them in the club store"),
    )

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2/loyaltyClub/") { call ->
            val member = store.member(call)
            Reply(
                mapOf(
                    "status" to mapOf(
                        "point" to member.points, "finishedRides" to member.finishedRides,
                        "activeTierType" to tierOf(member).first,
                        "currentSeason" to mapOf("title" to season(0).first),
                        "nextSeason" to season(1).let { mapOf("title" to it.first, "text" to "Starts on ${it.second}") },
                        "seasonChange" to member.seasonChange,
                    ),
                    "tiers" to tiers.map { (type, rides, coefficient) ->
                        mapOf(
                            "type" to type, "minNumOfRides" to rides, "rideScoreCoefficient" to coefficient,
                            "hints" to listOf("From $rides finished rides", "$coefficient stars for each ride"),
                        )
                    },
                    "featuredItems" to items.map { itemJson(it.id) },
                )
            )
        }
        server.route("POST", "v2/loyaltyClub/signUp") { call ->
            val birthDate = call.body.get("birthDate")?.asLong ?: throw ApiError(400, "BAD_REQUEST", "Missing birthDate")
            if (birthDate >= System.currentTimeMillis()) throw ApiError(400, "INVALID_BIRTH_DATE", "Birth date is not in the past")
            store.members.getOrPut(call.user.id) { Member(birthDate) }
            Reply(null)
        }
        server.route("GET", "v2/loyaltyClub/store") { call ->
            store.member(call)
            Reply(mapOf("categories" to items.groupBy { it.category }.map { (title, list) ->
                mapOf("title" to title, "items" to list.map { itemJson(it.id) })
            }))
        }
        server.route("POST", "v2/loyaltyClub/purchase/{itemId}") { call ->
            val member = store.member(call)
            val (id, _, price) = item(call.pathParams[0])
            if (member.points < price) throw ApiError(400, "NOT_ENOUGH_POINTS", "Not enough stars")
            val transactionId = java.util.UUID.randomUUID().toString()
            member.reserved[transactionId] = id
            Reply(mapOf("transactionId" to transactionId))
        }
        server.route("PUT", "v2/loyaltyClub/purchase/{transactionId}") { call ->
            val member = store.member(call)
            val id = member.reserved.remove(call.pathParams[0]) ?: throw ApiError(404, "NOT_FOUND", "No such purchase")
            val item = item(id)
            if (member.points < item.price) throw ApiError(400, "NOT_ENOUGH_POINTS", "Not enough stars")
            member.points -= item.price
            val now = System.currentTimeMillis()
            member.transactions += mapOf("title" to item.title, "createdAt" to now, "point" to -item.price)
            val purchase = mapOf("item" to itemJson(id) + ("code" to call.pathParams[0].take(8)), "purchaseDate" to now)
            member.purchases.add(0, purchase)
            Reply(purchase)
        }
        server.route("GET", "v2/loyaltyClub/purchase/history") { call ->
            val member = store.member(call)
            val page = call.query["page"]?.toInt() ?: 1
            val limit = call.query["limit"]?.toInt() ?: 10
            Reply(mapOf("purchases" to member.purchases.drop((page - 1) * limit).take(limit)))
        }
        server.route("GET", "v2/loyaltyClub/seasons/") { call ->
            val member = store.member(call)
            // The season ends with its quarter, as the next one starts; its stars expire with it.
            val endDate = season(1).second.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() - 1
            Reply(mapOf("seasons" to listOf(mapOf(
                "title" to season(0).first, "endDate" to endDate, "tier" to tierOf(member).first,
                "id" to "current", "point" to mapOf("amount" to member.points, "expirationDate" to endDate),
            ))))
        }
        server.route("GET", "v2/loyaltyClub/season/{seasonId}/transactions") { call ->
            val member = store.member(call)
            val page = call.query["page"]?.toInt() ?: 1
            val limit = call.query["limit"]?.toInt() ?: 10
            Reply(mapOf("transactions" to member.transactions.reversed().drop((page - 1) * limit).take(limit)))
        }
        server.route("GET", "v2/loyaltyClub/faq") { _ ->
            Reply(mapOf("faq" to listOf(mapOf("question" to "How do I earn stars?", "answer" to "Each finished ride earns stars."))))
        }
        server.route("GET", "v2/loyaltyClub/point/ride/{rideId}") { call ->
            Reply(mapOf("message" to mapOf("title" to (store.member(call).rideStars[call.pathParams[0]] ?: 0).toString())))
        }
    }
}
