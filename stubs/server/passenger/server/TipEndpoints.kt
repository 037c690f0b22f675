// Stand-in for the app's backend: the tips passengers give their drivers, per ride.
package passenger.server

object TipEndpoints {
    /** Tips by ride id, per server: the amount (null while untipped). */

    fun tips(server: StandInServer): MutableMap<String, Long?> = server.endpointState(this) { mutableMapOf() }

    private fun tip(amount: Long?) = mapOf("tip" to mapOf("amount" to amount, "status" to if (amount == null) "UNTIPPED" else "PAID"))

    fun register(server: StandInServer) {
        val rides = tips(server)
        server.route("GET", "v2/ride/{rideId}/tip") { call -> Reply(tip(rides[call.pathParams[0]])) }
        server.route("POST", "v2/ride/tip") { call ->
            val rideId = call.body.get("rideId")?.asString ?: throw ApiError(400, "INVALID_RIDE", "rideId is missing")
            val amount = call.body.get("amount")?.takeUnless { it.isJsonNull }?.asLong
            if (amount != null && amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The tip must be positive")
            rides[rideId] = amount
            Reply(tip(amount))
        }
        server.route("DELETE", "v2/ride/{rideId}/tip") { call ->
            rides[call.pathParams[0]] = null
            Reply(tip(null))
        }
    }
}
