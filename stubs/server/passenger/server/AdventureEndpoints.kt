// Stand-in for the app's backend: the passenger's adventures (sets of ride quests), kept in memory
// per user. A quest's and an adventure's status follow from the rides done, the total and the end
// date; unfinished adventures are active, done or expired ones archived. A ride the passenger finishes counts
// towards their running quests; an adventure it finishes gives its prize, a reward of one ride (RewardEndpoints).
package passenger.server

object AdventureEndpoints {
    class Quest(val title: String, val total: Int, var done: Int, val startDate: Long, val endDate: Long) {
        fun status(now: Long) = when {
            done >= total -> "DONE"
            now > endDate -> "EXPIRED"
            done > 0 -> "IN_PROGRESS"
            now < startDate -> "TODO"
            else -> "IN_PROGRESS"
        }
    }

    class Adventure(val title: String, val quests: List<Quest>, val reward: String? = null, val sequential: Boolean = false) {
        fun status(now: Long): String {
            val statuses = quests.map { it.status(now) }
            return when {
                statuses.all { it == "DONE" } -> "DONE"
                "EXPIRED" in statuses -> "EXPIRED"
                statuses.all { it == "TODO" } -> "TODO"
                else -> "IN_PROGRESS"
            }
        }
    }

    class Store {
        val adventures = mutableMapOf<Int, MutableList<Adventure>>()

        /**
         * Gives the user an adventure of one quest of [total] rides, [done] of them ridden, running from [startDate] to
         * [endDate], that wins the prize named [reward] (none if null); a [sequential] one opens its quests one after
         * another, each winning that prize.
         */
        fun add(userId: Int, title: String, total: Int, done: Int, startDate: Long, endDate: Long, reward: String? = null, sequential: Boolean = false) {
            adventures.getOrPut(userId) { mutableListOf() }.add(Adventure(title, listOf(Quest(title, total, done, startDate, endDate)), reward, sequential))
        }

        /** A ride [userId] finished counts in each running quest of theirs; an adventure it finishes gives its prize to [rewards]. */
        fun finishRide(userId: Int, rewards: RewardEndpoints.Store, now: Long = System.currentTimeMillis()) =
            adventures[userId].orEmpty().filter { it.status(now) == "IN_PROGRESS" }.forEach { adventure ->
                adventure.quests.filter { it.status(now) == "IN_PROGRESS" }.forEach { it.done++ }
                if (adventure.status(now) == "DONE" && adventure.reward != null) rewards.grant(userId,
                    RewardEndpoints.Reward("${adventure.title}:${adventure.reward}", adventure.reward, 1, adventure.quests.maxOf { it.endDate }))
            }
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun page(call: Call, list: List<Adventure>, now: Long): Reply {
        val limit = call.query["limit"]?.toInt() ?: 10
        val page = call.query["page"]?.toInt() ?: 0
        return Reply(mapOf("adventures" to list.drop(page * limit).take(limit).map { adventure ->
            val reward = adventure.reward?.let {
                mapOf("id" to "${adventure.title}:$it", "title" to it, "description" to it,
                    "expiredAt" to adventure.quests.maxOf { quest -> quest.endDate }, "used" to 0, "total" to 1,
                    "status" to "ACTIVE", "deactivable" to false)
            }
            mapOf(
                "title" to adventure.title, "description" to adventure.title, "isSequential" to adventure.sequential,
                "status" to adventure.status(now),
                "reward" to reward,
                "quests" to adventure.quests.map {
                    mapOf("title" to it.title, "status" to it.status(now), "total" to it.total, "done" to it.done,
                        "conditions" to emptyList<String>(), "startDate" to it.startDate, "endDate" to it.endDate,
                        "reward" to reward?.takeIf { adventure.sequential })
                },
            )
        }))
    }

    fun register(server: StandInServer) {
        val store = store(server)
        // Pages count from 0.
        server.route("GET", "v2.1/adventure/active") { call ->
            val now = System.currentTimeMillis()
            page(call, store.adventures[call.user.id].orEmpty().filter { it.status(now) in listOf("TODO", "IN_PROGRESS") }, now)
        }
        server.route("GET", "v2.1/adventure/archived") { call ->
            val now = System.currentTimeMillis()
            page(call, store.adventures[call.user.id].orEmpty().filter { it.status(now) in listOf("DONE", "EXPIRED") }, now)
        }
    }
}
