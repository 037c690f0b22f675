// Stand-in for the app's backend: the parcel service's sender credit (balance, charging it through a
// bank payment, and its history), kept in memory per user. No payment is paid unless a caller says so.
// Its history is also the passenger app's credit history (v2.1), entries added with `record(...)` and the charges paid; and the passenger's payment setting
// (v2.2: the credit with its invest (profit) terms, pay later, a direct-debit contract and the Tara wallet).
package passenger.server

object CreditEndpoints {
    class Account {
        var balance = 0L
        /** The credit's history, newest first: the passenger app's and the parcel service's. */
        val passengerHistory = mutableListOf<Entry>()

        /** An entry of the history at the time it was made (in ms, each one later than the one before, as the app tells them by it). */
        fun addToHistory(amount: Long, message: String, type: String) {
            val now = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.MILLIS)
            val date = passengerHistory.firstOrNull()?.date?.plusNanos(1_000_000)?.takeIf { it > now } ?: now
            passengerHistory.add(0, Entry(amount, message, type, date))
        }
    }

    class Entry(val amount: Long, val message: String, val type: String, val date: java.time.LocalDateTime)

    /** A charge waiting at the bank: who, how much, from which source, and what its payment settles. */
    class Payment(val userId: Int, val amount: Long, val source: String, val onPaid: () -> Unit = {}) {
        var paid = false
    }

    class Store {
        val accounts = mutableMapOf<Int, Account>()
        val payments = mutableMapOf<String, Payment>()

        fun account(userId: Int): Account = accounts.getOrPut(userId) { Account() }

        /** A change of the passenger's credit by [amount] (negative: spent), of history type [type]. */
        fun record(userId: Int, amount: Long, message: String, type: String = "TRANSACTION") {
            val account = account(userId)
            account.balance += amount
            account.addToHistory(amount, message, type)
        }

        /** The bank confirms the payment behind [token]: its amount is added to the user's credit (and both histories) once. */
        fun pay(token: String) {
            val payment = payments[token] ?: throw ApiError(404, "NOT_FOUND", "No payment $token")
            if (payment.paid) return
            payment.paid = true
            val account = account(payment.userId)
            account.balance += payment.amount
            account.addToHistory(payment.amount, "Online charge", "TRANSACTION")
            payment.onPaid()
        }
    }

    private const val CURRENCY = "Toman"
    const val DEFAULT_CHARGE = 50_000L
    val SUGGESTED_CHARGES = listOf(50_000, 100_000, 200_000)
    /** Invest: the credit earns [PROFIT_SHARE] percent a year on up to its maximum; a passenger is in it (and may withdraw) from the minimum. */
    const val PROFIT_SHARE = 20
    const val MIN_INVEST_BALANCE = 50_000L
    const val MAX_INVEST_BALANCE = 50_000_000L

    /** The invest terms for [account]: opted in at the minimum balance, with today's profit on the balance up to the maximum. */
    private fun invest(account: Account) = mapOf(
        "profit" to mapOf(
            "profitAmount" to account.balance.coerceIn(0, MAX_INVEST_BALANCE) * PROFIT_SHARE / 100 / 365,
            "calculationTimeIndicator" to java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toEpochMilli(),
        ),
        "profitShare" to PROFIT_SHARE, "minProfitableBalance" to MIN_INVEST_BALANCE, "maxProfitableBalance" to MAX_INVEST_BALANCE,
        "isOptIn" to (account.balance >= MIN_INVEST_BALANCE), "minOptInBalance" to MIN_INVEST_BALANCE,
    )

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    fun register(server: StandInServer) {
        val store = store(server)
        server.route("GET", "v1/credit") { call ->
            val account = store.account(call.user.id)
            Reply(mapOf(
                "credit" to mapOf("balance" to grouped(account.balance), "amount" to account.balance),
                "currency" to mapOf("text" to CURRENCY, "currencyExchangeRate" to 1),
                "defaultChargeAmount" to DEFAULT_CHARGE,
            ))
        }
        server.route("POST", "v1/credit/charge") { call ->
            val info = call.body.getAsJsonObject("paymentInfo") ?: throw ApiError(400, "BAD_REQUEST", "paymentInfo is missing")
            val amount = info.get("amount")?.asString?.toLongOrNull() ?: throw ApiError(400, "INVALID_AMOUNT", "The amount is not a number")
            if (amount <= 0) throw ApiError(400, "INVALID_AMOUNT", "The amount must be positive")
            val token = java.util.UUID.randomUUID().toString()
            store.payments[token] = Payment(call.user.id, amount, info.get("source")?.asString.orEmpty())
            Reply(mapOf("paymentTransaction" to mapOf("url" to server.baseUrl + "v1/credit/bank/" + token, "token" to token)))
        }
        // The passenger's wallets (credit and pay later) and charging methods (a direct-debit contract).
        server.route("GET", "v2.2/user/payment/setting") { call ->
            val userId = call.user.id
            val account = store.account(userId)
            val directDebit = DirectDebitEndpoints.store(server).contracts[userId]
            Reply(mapOf("paymentSetting" to mapOf(
                "wallets" to mapOf(
                    "userCredit" to mapOf(
                        "credit" to mapOf("balance" to grouped(account.balance), "amount" to account.balance),
                        "creditExchangeRate" to 1, "suggestedCharges" to SUGGESTED_CHARGES, "invest" to invest(account),
                    ),
                    "bnplContract" to BnplEndpoints.userSetting(userId, BnplEndpoints.store(server).contracts[userId]),
                ),
                "chargingMethods" to mapOf(
                    "directDebit" to directDebit?.toDto()?.plus(mapOf("id" to "contract-$userId", "userId" to userId.toString())),
                    "taraIPG" to TaraEndpoints.contract(server, userId),
                ),
            )))
        }
        // Pages count from 1; creditHistoryType, when given, keeps only that type.
        server.route("GET", "v2.1/credit/history") { call ->
            val limit = call.query["limit"]?.toInt() ?: 10
            val page = call.query["page"]?.toInt() ?: 1
            val type = call.query["creditHistoryType"]
            val entries = store.account(call.user.id).passengerHistory.filter { type == null || it.type == type }
            Reply(mapOf("creditHistories" to entries.drop((page - 1) * limit).take(limit).map { entry ->
                mapOf(
                    "amount" to entry.amount, "message" to entry.message, "currency" to CURRENCY, "date" to entry.date.toString(),
                    "amountTextColor" to if (entry.amount >= 0) "#2E7D32" else "#C62828",
                )
            }))
        }
        server.route("GET", "v1/credit/history") { call ->
            val limit = call.query["limit"]?.toInt() ?: 10
            val offset = call.query["offset"]?.toInt() ?: 0
            Reply(mapOf("creditHistories" to store.account(call.user.id).passengerHistory.drop(offset).take(limit).map { entry ->
                mapOf(
                    "amount" to entry.amount, "text" to entry.message, "currency" to CURRENCY, "date" to entry.date.toString(),
                    "color" to if (entry.amount >= 0) "#2E7D32" else "#C62828",
                )
            }))
        }
    }
}
