// Stand-in for the app's backend: pay later (BNPL), kept in memory per user. A passenger registers
// with a national code and gets a credit line; rides paid later (`spend(...)`) raise the debt, paying
// the debt goes through the bank (`settle(...)`), and a contract with no debt can be cancelled.
package passenger.server

object BnplEndpoints {
    const val CREDIT_LINE = 2_000_000L
    private const val CURRENCY = "Toman"

    class Contract(val ssn: String) {
        var debt = 0L
        val dueDate: String = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(30).withNano(0).toString()
    }

    class Store {
        val contracts = mutableMapOf<Int, Contract>()
        /** Each user's transactions, newest first: amount, text, date. */
        val transactions = mutableMapOf<Int, MutableList<Triple<Long, String, String>>>()
        /** Debt payments waiting at the bank: token to user and amount. */
        val payments = mutableMapOf<String, Pair<Int, Long>>()

        /** A ride of [amount] paid later by the user; [date] is ISO local date-time (UTC). */
        fun spend(userId: Int, amount: Long, text: String, date: String = now()) {
            val contract = contracts[userId] ?: throw ApiError(400, "NO_CONTRACT", "Pay later is not active")
            if (contract.debt + amount > CREDIT_LINE) throw ApiError(400, "CREDIT_EXCEEDED", "Not enough pay-later credit")
            contract.debt += amount
            transactions.getOrPut(userId) { mutableListOf() }.add(0, Triple(-amount, text, date))
        }

        /** The bank confirms the debt payment behind [token]: the debt is paid once. */
        fun settle(token: String) {
            val (userId, amount) = payments.remove(token) ?: throw ApiError(404, "NOT_FOUND", "No payment $token")
            val contract = contracts[userId] ?: return
            contract.debt -= amount
            transactions.getOrPut(userId) { mutableListOf() }.add(0, Triple(amount, "Debt paid", now()))
        }

        private fun now() = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString()
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun userSetting(userId: Int, contract: Contract?) = mapOf(
        "ssn" to contract?.ssn, "isEligible" to true, "userId" to userId.toString(),
        "contract" to contract?.let {
            mapOf(
                "recharge" to mapOf("amount" to it.debt), "balance" to CREDIT_LINE - it.debt,
                "threshold" to CREDIT_LINE, "dueDate" to it.dueDate, "debt" to it.debt, "provider" to "Stand-in bank",
            )
        },
    )

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("POST", "v1/bnpl/register") { call ->
            val ssn = asciiDigits(call.body.get("ssn")?.asString.orEmpty())
            if (!Regex("\\d{10}").matches(ssn)) throw ApiError(400, "INVALID_SSN", "The national code must be 10 digits")
            if (call.user.id in store.contracts) throw ApiError(409, "ALREADY_REGISTERED", "Pay later is already active")
            val contract = Contract(ssn)
            store.contracts[call.user.id] = contract
            Reply(mapOf("userSetting" to userSetting(call.user.id, contract)))
        }
        // Pages count from 1.
        server.route("GET", "v1/bnpl/transactions") { call ->
            val limit = call.query["limit"]?.toInt() ?: 10
            val page = call.query["page"]?.toInt() ?: 1
            val entries = store.transactions[call.user.id].orEmpty().drop((page - 1) * limit).take(limit)
            Reply(mapOf("creditHistories" to entries.map { (amount, text, date) ->
                mapOf("color" to if (amount >= 0) "#2E7D32" else "#C62828", "amount" to kotlin.math.abs(amount),
                    "text" to text, "date" to date, "currency" to CURRENCY)
            }))
        }
        server.route("POST", "v1/bnpl/debt/pay") { call ->
            val contract = store.contracts[call.user.id] ?: throw ApiError(400, "NO_CONTRACT", "Pay later is not active")
            if (contract.debt == 0L) throw ApiError(400, "NO_DEBT", "There is no debt to pay")
            val token = java.util.UUID.randomUUID().toString()
            store.payments[token] = call.user.id to contract.debt
            Reply(mapOf("redirectLink" to server.baseUrl + "v1/bnpl/bank", "token" to token))
        }
        server.route("POST", "v1/bnpl/contract/cancel") { call ->
            val contract = store.contracts[call.user.id] ?: throw ApiError(400, "NO_CONTRACT", "Pay later is not active")
            if (contract.debt > 0) throw ApiError(400, "UNPAID_DEBT", "Pay the debt before cancelling")
            store.contracts.remove(call.user.id)
            Reply(emptyMap<String, Any>())
        }
    }
}
