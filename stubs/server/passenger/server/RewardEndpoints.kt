// Stand-in for the app's backend: vouchers the test creates (`store(server).voucher(...)`) and the
// rewards each passenger got by redeeming them (or won as an adventure's prize), kept in memory. A voucher is
// redeemed once per passenger; redeeming one makes its reward the only active one, as a prize won does. A surprise
// discount a test offers (`surprises`) shows in the passenger's ride preview; confirming it makes it the active
// reward. The active reward takes SURPRISE_DISCOUNT_PERCENT off the preview's prices until its rides are used.
package passenger.server

object RewardEndpoints {
    /** The share of the price, in percent, the active reward (a redeemed voucher's or a confirmed surprise discount) takes off. */
    const val SURPRISE_DISCOUNT_PERCENT = 20

    class Voucher(val code: String, val title: String, val rides: Int, val validDays: Int)

    class Reward(val id: String, val title: String, val total: Int, val expiredAt: Long) {
        var used = 0
        var status = "ACTIVE"
    }

    class Store {
        val vouchers = mutableMapOf<String, Voucher>()
        val rewards = mutableMapOf<Int, MutableList<Reward>>()

        /** The surprise discount each passenger's ride preview offers, until it is confirmed. */
        val surprises = mutableMapOf<Int, Reward>()

        /** The preview's surprise element for [userId]: its reward and whether it is the passenger's active one. */
        fun surprise(userId: Int) = surprises[userId]?.let { surprise ->
            mapOf("isEnabled" to true, "rewardId" to surprise.id, "isApplied" to (rewards[userId]?.any { it.id == surprise.id && it.status == "ACTIVE" } == true))
        }

        /** The discount, in percent, of [userId]'s ride prices: their active reward's (a redeemed voucher's or a confirmed surprise's), else none. */
        fun discountPercent(userId: Int): Int = if (rewards[userId]?.any { it.status == "ACTIVE" } == true) SURPRISE_DISCOUNT_PERCENT else 0

        /** A ride of [userId]'s active reward is used; used up, it is no longer available (nor offered again, if a surprise). */
        fun use(userId: Int) = rewards[userId]?.firstOrNull { it.status == "ACTIVE" }?.let {
            if (++it.used >= it.total) { it.status = "UNAVAILABLE"; surprises.remove(userId, it) }
        }

        /** [reward] becomes [userId]'s newest reward and their only active one. */
        fun grant(userId: Int, reward: Reward) = rewards.getOrPut(userId) { mutableListOf() }.let { mine ->
            mine.filter { it.status == "ACTIVE" }.forEach { it.status = "DEACTIVATED" }
            mine.add(0, reward)
        }

        fun voucher(code: String, title: String, rides: Int, validDays: Int = 30) {
            vouchers[code] = Voucher(code, title, rides, validDays)
        }
    }


    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v2/reward/userReward") { call ->
            Reply(mapOf("allRewards" to store.rewards[call.user.id].orEmpty().map {
                mapOf(
                    "id" to it.id, "title" to it.title, "description" to "${it.total - it.used} of ${it.total} rides left",
                    "expiredAt" to it.expiredAt, "used" to it.used, "total" to it.total, "status" to it.status,
                    "deactivable" to (it.status != "UNAVAILABLE"),
                )
            }))
        }
        server.route("POST", "v2/redeem") { call ->
            val code = call.body.get("voucher").asString
            val voucher = store.vouchers[code] ?: throw ApiError(400, "VOUCHER_NOT_FOUND", "No voucher $code")
            val mine = store.rewards.getOrPut(call.user.id) { mutableListOf() }
            if (mine.any { it.id == "r-$code" }) throw ApiError(400, "VOUCHER_ALREADY_USED", "Voucher $code is already used")
            store.grant(call.user.id, Reward("r-$code", voucher.title, voucher.rides, System.currentTimeMillis() + voucher.validDays * 86_400_000L))
            Reply(mapOf("successMessage" to "${voucher.title} added"))
        }
        server.route("POST", "v2/reward/confirm") { call ->
            val id = call.body.get("rewardId")?.asString
            val surprise = store.surprises[call.user.id]?.takeIf { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "No surprise reward $id")
            store.rewards[call.user.id]?.remove(surprise)
            store.grant(call.user.id, surprise.apply { status = "ACTIVE" })
            Reply(null)
        }
        server.route("PATCH", "v2/reward/userReward/{redeemId}") { call ->
            val mine = store.rewards[call.user.id].orEmpty()
            val reward = mine.firstOrNull { it.id == call.pathParams[0] } ?: throw ApiError(404, "NOT_FOUND", "No reward ${call.pathParams[0]}")
            val status = call.body.get("status").asString
            if (status == "ACTIVE") mine.filter { it.status == "ACTIVE" }.forEach { it.status = "DEACTIVATED" }
            reward.status = status
            Reply(null)
        }
    }
}
