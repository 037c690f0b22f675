// Stand-in for the app's backend: direct debit, kept in memory per user. A passenger registers a
// phone number and national code (a number other than their own must be confirmed with the SMS code
// sent to it), then submits a contract, signed at the bank of their choice (`sign(token, bankId)`, which answers with the link the app gave
// the bank to send the passenger back to); an active contract pays
// credit top-ups within its limits. Changing the bank, limits or duration is signed again at the bank.
package passenger.server

object DirectDebitEndpoints {
    class Registration(val phoneNumber: String, val ssn: String, val code: String?) {
        var confirmed = code == null
    }

    class Contract(
        var bankId: String, var durationId: String, var maxDailyTransactionCount: Int, var maxTransactionAmount: Long,
        var autoChargeEnabled: Boolean, var autoChargeThreshold: Int?,
    ) {
        var status = "ACTIVE"
        /** The contract ends its duration from when it is made: the config's duration ids are ISO periods (6M, 1Y, 2Y). */
        val expirationDate: String = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plus(java.time.Period.parse("P$durationId")).toString()
        val payments = mutableListOf<Pair<java.time.LocalDate, Int>>()

        fun toDto() = mapOf(
            "bankId" to bankId, "expirationDate" to expirationDate, "status" to status,
            "maxDailyTransactionCount" to maxDailyTransactionCount, "maxTransactionAmount" to maxTransactionAmount,
            "autoCharge" to mapOf("enable" to autoChargeEnabled, "upperBoundThreshold" to autoChargeThreshold),
            "durationId" to durationId,
        )
    }

    class Store {
        val registrations = mutableMapOf<Int, Registration>()
        val contracts = mutableMapOf<Int, Contract>()
        /** Contracts waiting for the passenger's signature at the bank: token to user and contract. */
        val signings = mutableMapOf<String, Pair<Int, Contract>>()
        /** Where the app asked the bank to send the passenger back once a new contract is signed, by token. */
        val callbacks = mutableMapOf<String, String>()

        fun contractOf(userId: Int) = contracts[userId] ?: throw ApiError(400, "NO_CONTRACT", "There is no direct-debit contract")

        /**
         * The passenger signs the contract behind [token] at the bank: it becomes theirs, active. A new
         * contract names no bank; it is the bank [bankId] it is signed at. Returns the link the bank sends
         * the passenger back to, if the app gave one.
         */
        fun sign(token: String, bankId: String? = null): String? {
            val (userId, contract) = signings.remove(token) ?: throw ApiError(404, "NOT_FOUND", "No contract $token")
            bankId?.let { contract.bankId = it }
            contracts[userId] = contract
            return callbacks.remove(token)
        }
    }

    /** The choices a contract is made from, as the app config hands them to the app; the middle one of each is preferred. */
    val config: Map<String, Any> = run {
        fun <T> choices(values: List<T>, entry: (T) -> Map<String, Any>) =
            values.mapIndexed { index, value -> entry(value) + ("isPreferred" to (index == 1)) }
        mapOf(
            "enable" to true,
            "banks" to listOf(mapOf("id" to "BANK1", "title" to "First bank"), mapOf("id" to "BANK2", "title" to "Second bank")),
            "maxTransactionAmounts" to choices(listOf(500_000L, 1_000_000L, 2_000_000L)) { mapOf("value" to it) },
            "durations" to choices(listOf("6M" to "6 months", "1Y" to "1 year", "2Y" to "2 years")) { mapOf("id" to it.first, "title" to it.second) },
            "maxDailyTransactionCounts" to choices(listOf(3, 5, 10)) { mapOf("value" to it) },
            "autoCharge" to mapOf(
                "enable" to true, "minThreshold" to 20_000,
                "maxThresholds" to choices(listOf(50_000, 100_000, 200_000)) { mapOf("value" to it) },
            ),
        )
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    private fun com.google.gson.JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** Pays [amount] from [userId]'s bank account into their credit, within their contract's limits. */
    fun pay(server: StandInServer, userId: Int, amount: Int) {
        val contract = store(server).contractOf(userId)
        if (contract.status != "ACTIVE") throw ApiError(400, "CONTRACT_INACTIVE", "The contract is not active")
        if (amount <= 0 || amount > contract.maxTransactionAmount) throw ApiError(400, "AMOUNT_OUT_OF_LIMIT", "The amount is over the contract's limit")
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        if (contract.payments.count { it.first == today } >= contract.maxDailyTransactionCount) {
            throw ApiError(400, "DAILY_LIMIT_REACHED", "Today's payments are used up")
        }
        contract.payments += today to amount
        CreditEndpoints.store(server).record(userId, amount.toLong(), "Direct debit")
    }

    fun register(server: StandInServer) {
        val store = store(server)
        fun signAtBank(userId: Int, contract: Contract, callback: String? = null): Reply {
            val token = java.util.UUID.randomUUID().toString()
            store.signings[token] = userId to contract
            callback?.let { store.callbacks[token] = it }
            return Reply(mapOf("redirectUrl" to server.baseUrl + "v1/direct-debit/bank/" + token))
        }

        server.route("POST", "v1/direct-debit/register") { call ->
            val phoneNumber = asciiDigits(call.body.str("phoneNumber").orEmpty())
            val ssn = asciiDigits(call.body.str("ssn").orEmpty())
            if (!Regex("09\\d{9}").matches(phoneNumber)) throw ApiError(400, "INVALID_PHONE_NUMBER", "The phone number must be 11 digits from 09")
            if (!Regex("\\d{10}").matches(ssn)) throw ApiError(400, "INVALID_SSN", "The national code must be 10 digits")
            val code = if (phoneNumber == call.user.phoneNumber) null else (10000 + java.util.Random().nextInt(90000)).toString()
            store.registrations[call.user.id] = Registration(phoneNumber, ssn, code)
            Reply(mapOf("confirmationRequired" to (code != null)))
        }
        server.route("POST", "v1/direct-debit/confirm") { call ->
            val registration = store.registrations[call.user.id] ?: throw ApiError(400, "NOT_REGISTERED", "Register a phone number first")
            if (call.body.str("code") != registration.code) throw ApiError(400, "INVALID_CODE", "The confirmation code is wrong")
            registration.confirmed = true
            Reply(null)
        }
        server.route("GET", "v1/direct-debit/contract") { call ->
            Reply(mapOf("contract" to store.contracts[call.user.id]?.toDto()))
        }
        server.route("POST", "v1/direct-debit/contract") { call ->
            if (store.registrations[call.user.id]?.confirmed != true) throw ApiError(400, "NOT_REGISTERED", "Register a phone number first")
            val body = call.body
            val autoCharge = body.getAsJsonObject("autoCharge")
            val contract = Contract(
                bankId = "", durationId = body.str("durationId") ?: throw ApiError(400, "BAD_REQUEST", "Missing duration"),
                maxDailyTransactionCount = body.get("maxDailyTransactionCount").asInt, maxTransactionAmount = body.get("maxTransactionAmount").asLong,
                autoChargeEnabled = autoCharge?.get("enable")?.asBoolean == true,
                autoChargeThreshold = autoCharge?.get("upperBoundThreshold")?.takeUnless { it.isJsonNull }?.asInt,
            )
            signAtBank(call.user.id, contract, body.str("callback"))
        }
        server.route("PATCH", "v1/direct-debit/contract") { call ->
            val current = store.contractOf(call.user.id)
            val body = call.body
            body.getAsJsonObject("autoCharge")?.let { autoCharge ->
                current.autoChargeEnabled = autoCharge.get("enable").asBoolean
                current.autoChargeThreshold = autoCharge.get("upperBoundThreshold")?.takeUnless { it.isJsonNull }?.asInt
            }
            if (body.has("bankCode") || body.has("contractDuration") || body.has("maxDailyChargeCount") || body.has("maxTransactionAmount")) {
                val changed = Contract(
                    bankId = body.str("bankCode") ?: current.bankId, durationId = body.str("contractDuration") ?: current.durationId,
                    maxDailyTransactionCount = body.get("maxDailyChargeCount")?.asInt ?: current.maxDailyTransactionCount,
                    maxTransactionAmount = body.get("maxTransactionAmount")?.asLong ?: current.maxTransactionAmount,
                    autoChargeEnabled = current.autoChargeEnabled, autoChargeThreshold = current.autoChargeThreshold,
                )
                signAtBank(call.user.id, changed)
            } else {
                Reply(mapOf("redirectUrl" to null))
            }
        }
        server.route("PUT", "v1/direct-debit/contract/status") { call ->
            store.contractOf(call.user.id).status = if (call.body.get("enable").asBoolean) "ACTIVE" else "INACTIVE"
            Reply(mapOf("redirectUrl" to null))
        }
        server.route("DELETE", "v1/direct-debit/contract") { call ->
            store.contracts.remove(call.user.id) ?: throw ApiError(400, "NO_CONTRACT", "There is no direct-debit contract")
            Reply(null)
        }
        server.route("POST", "v1/direct-debit/pay") { call ->
            pay(server, call.user.id, call.body.get("amount").asInt)
            Reply(null)
        }
    }
}
