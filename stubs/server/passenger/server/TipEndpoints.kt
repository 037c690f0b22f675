// Stand-in for the app's backend: the tips passengers give their drivers, per ride, paid from the passenger's credit.
package passenger.server

object TipEndpoints {
    class Tips {
        /** The paid amount by ride id (null while untipped). */
        val amounts = mutableMapOf<String, Long?>()
        /** Rides whose passenger chose to tip (on the rating page) and has not named the amount yet. */
        val pending = mutableSetOf<String>()
    }

    private fun state(server: StandInServer): Tips = server.endpointState(this) { Tips() }

    /** Tips by ride id, per server: the amount (null while untipped). */
    fun tips(server: StandInServer): MutableMap<String, Long?> = state(server).amounts

    /** The tip of a ride as the app reads it: amount and status (UNTIPPED, PENDING or PAID). */
    fun tip(server: StandInServer, rideId: String): Map<String, Any?> {
        val amount = state(server).amounts[rideId]
        val status = when {
            amount != null -> "PAID"
            rideId in state(server).pending -> "PENDING"
            else -> "UNTIPPED"
        }
        return mapOf("amount" to amount, "status" to status)
    }

    fun register(server: StandInServer) {
        val tips = state(server)
        server.route("GET", "v2/ride/{rideId}/tip") { call -> Reply(mapOf("tip" to tip(server, call.pathParams[0]))) }
        // The tip is taken from the ride's passenger's credit: a changed or cancelled tip takes or gives back the difference.
        fun setAmount(rideId: String, amount: Long?) {
            val change = (tips.amounts[rideId] ?: 0) - (amount ?: 0)
            RideEndpoints.ride(server, rideId)?.takeIf { change != 0L }?.let { CreditEndpoints.store(server).record(it.userId, change, "Tip") }
            tips.amounts[rideId] = amount
        }
        server.route("POST", "v2/ride/tip") { call ->
            val rideId = call.body.get("rideId")?.asString ?: throw ApiError(400, "INVALID_RIDE", "rideId is missing")
            val amount = call.body.get("amount")?.takeUnless { it.isJsonNull }?.asLong
            if (amount != null && amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The tip must be positive")
            // A tip with no amount yet is the passenger's choice to tip; it waits for the amount.
            if (amount == null) tips.pending += rideId else tips.pending -= rideId
            setAmount(rideId, amount)
            Reply(mapOf("tip" to tip(server, rideId)))
        }
        server.route("DELETE", "v2/ride/{rideId}/tip") { call ->
            tips.pending -= call.pathParams[0]
            setAmount(call.pathParams[0], null)
            Reply(mapOf("tip" to tip(server, call.pathParams[0])))
        }
    }
}
