// Stand-in for the app's backend: paying the passenger's credit out to a bank card (invest withdraw), kept in memory
// per user. The passenger names the card (the settlement) and withdraws an amount up to the credit to it; the amount
// leaves the credit (CreditEndpoints) at once and is paid out daily.
package passenger.server

object InvestEndpoints {
    class Settlement(val cardNumber: String, val fullName: String) {
        fun toDto() = mapOf("cardNumber" to cardNumber, "fullName" to fullName, "bank" to "Stand-in bank", "paymentType" to "Daily")
    }

    class Store {
        val settlements = mutableMapOf<Int, Settlement>()
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        val store = store(server)
        val credit = CreditEndpoints.store(server)
        server.route("GET", "v1/invest/settlement") { call ->
            Reply(mapOf("userSettlement" to store.settlements[call.user.id]?.toDto()))
        }
        server.route("POST", "v1/invest/settlement") { call ->
            val user = call.user
            val cardNumber = call.body.get("cardNumber")?.asString.orEmpty()
            if (!Regex("\\d{16}").matches(cardNumber)) throw ApiError(400, "INVALID_CARD_NUMBER", "The card number must be 16 digits")
            val settlement = Settlement(cardNumber, listOfNotNull(user.firstName, user.lastName).joinToString(" "))
            store.settlements[user.id] = settlement
            Reply(mapOf("userSettlement" to settlement.toDto()))
        }
        server.route("POST", "v1/invest/withdraw") { call ->
            val userId = call.user.id
            if (userId !in store.settlements) throw ApiError(400, "NO_SETTLEMENT", "No card to pay out to")
            val amount = call.body.get("amount")?.asLong ?: throw ApiError(400, "INVALID_AMOUNT", "amount is missing")
            if (amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The amount must be positive")
            if (amount > credit.account(userId).balance) throw ApiError(400, "INSUFFICIENT_CREDIT", "The amount is more than the credit")
            credit.record(userId, -amount, "Withdrawal")
            Reply(mapOf("type" to "Daily", "amount" to amount, "message" to "The amount is paid to your card within a day"))
        }
    }
}
