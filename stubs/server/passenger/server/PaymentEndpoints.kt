// Stand-in for the app's backend: the passenger's online credit charge (v2/payment/online). The charge waits at the
// bank, in CreditEndpoints' store, until a caller pays it (`CreditEndpoints.store(server).pay(token)`); nothing is paid
// by itself.
package passenger.server

object PaymentEndpoints {
    fun register(server: StandInServer) {
        val store = CreditEndpoints.store(server)
        server.route("POST", "v2/payment/online") { call ->
            val info = call.body.getAsJsonObject("paymentInfo") ?: throw ApiError(400, "BAD_REQUEST", "paymentInfo is missing")
            val amount = info.get("amount")?.asString?.toLongOrNull() ?: throw ApiError(400, "INVALID_AMOUNT", "The amount is not a number")
            if (amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The amount must be positive")
            val token = java.util.UUID.randomUUID().toString()
            store.payments[token] = CreditEndpoints.Payment(call.user.id, amount, info.get("source")?.asString.orEmpty())
            Reply(mapOf("paymentTransaction" to mapOf("url" to server.baseUrl + "v2/payment/bank", "token" to token)))
        }
    }
}
