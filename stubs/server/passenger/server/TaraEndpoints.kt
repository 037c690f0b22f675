// Stand-in for the app's backend: the Tara wallet (IPG), kept in memory per user. A passenger activates the wallet
// (and may deactivate it); a ride switched to it gets a payment token (RideEndpoints' payment change), with which the
// app lists the passenger's Tara accounts, has a one-time code sent for one of them (read it with `codes`) and pays
// the ride's share from that account with the code, up to the account's balance.
package passenger.server

object TaraEndpoints {
    private const val OTP_COUNTDOWN_SECONDS = 120L
    const val OPENING_BALANCE = 1_000_000L

    /** A payment token handed out for [rideId] of [userId]. */
    class Token(val userId: Int, val rideId: String)

    /** A ride paid from a Tara account. */
    class Purchase(val accountNumber: String, val amount: Long)

    class Store {
        /** Users whose Tara wallet is active. */
        val registered = mutableSetOf<Int>()
        /** Each user's Tara accounts: account number to title; given one account when the wallet is activated. */
        val accounts = mutableMapOf<Int, MutableMap<String, String>>()
        val tokens = mutableMapOf<String, Token>()
        /** The one-time code last sent for a token and account. */
        val codes = mutableMapOf<Pair<String, String>, String>()
        /** Each Tara account's balance, by account number: a new account holds [OPENING_BALANCE]. */
        val balances = mutableMapOf<String, Long>()
        /** Rides paid through Tara, by ride id. */
        val purchases = mutableMapOf<String, Purchase>()
        private val random = java.security.SecureRandom()

        /** A payment token for the user's ride, as the payment change hands it out. */
        fun newToken(userId: Int, rideId: String): String {
            if (userId !in registered) throw ApiError(400, "TARA_IPG_IS_NOT_ACTIVE", "The Tara wallet is not active")
            return java.util.UUID.randomUUID().toString().also { tokens[it] = Token(userId, rideId) }
        }

        fun sendCode(token: String, accountNumber: String): String =
            String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000)).also { codes[token to accountNumber] = it }
    }

    fun store(server: StandInServer): Store = server.endpointState(this) { Store() }

    /** The payment setting's `taraIPG` entry: every passenger may activate the wallet. */
    fun contract(server: StandInServer, userId: Int) = mapOf("isEligible" to true, "isRegistered" to (userId in store(server).registered))

    fun register(server: StandInServer) {
        val store = store(server)
        fun token(call: Call, token: String?): Token {
            val found = token?.let { store.tokens[it] }
            if (found == null || found.userId != call.user.id) throw ApiError(400, "ERROR_IN_COMMUNICATE_WITH_TARA", "The payment token is not valid")
            return found
        }
        fun account(call: Call, accountNumber: String?): String {
            if (accountNumber == null || accountNumber !in store.accounts[call.user.id].orEmpty()) {
                throw ApiError(400, "ERROR_IN_COMMUNICATE_WITH_TARA", "No such Tara account")
            }
            return accountNumber
        }
        server.route("POST", "v2/tara-ipg/register") { call ->
            val user = call.user
            if (user.id in store.registered) throw ApiError(409, "ALREADY_REGISTERED", "The Tara wallet is already active")
            store.registered += user.id
            store.accounts.getOrPut(user.id) { mutableMapOf("TARA-" + user.phoneNumber to "Tara wallet") }
                .keys.forEach { store.balances.putIfAbsent(it, OPENING_BALANCE) }
            Reply(null)
        }
        server.route("POST", "v2/tara-ipg/deactivate") { call ->
            if (!store.registered.remove(call.user.id)) throw ApiError(400, "TARA_IPG_IS_NOT_ACTIVE", "The Tara wallet is not active")
            Reply(null)
        }
        server.route("GET", "v2/tara-ipg/accounts") { call ->
            token(call, call.query["token"])
            Reply(mapOf("accounts" to store.accounts[call.user.id].orEmpty().map { (number, title) ->
                mapOf("accountNumber" to number, "accountTitle" to title)
            }))
        }
        server.route("POST", "v2/tara-ipg/otp") { call ->
            val token = call.body.get("token")?.asString
            token(call, token)
            store.sendCode(token!!, account(call, call.body.get("accountNumber")?.asString))
            Reply(mapOf("countdown" to OTP_COUNTDOWN_SECONDS))
        }
        server.route("POST", "v2/tara-ipg/purchase") { call ->
            val tokenId = call.body.get("token")?.asString
            val token = token(call, tokenId)
            val accountNumber = account(call, call.body.get("accountNumber")?.asString)
            val code = store.codes[tokenId!! to accountNumber]
            // The app sends the code in the digits of its locale (Persian ones by default).
            val sent = call.body.get("otpCode")?.asString?.let(::asciiDigits)
            if (code == null || code != sent) throw ApiError(400, "TARA_IPG_OTP_IS_INCORRECT", "The code is not correct")
            val ride = RideEndpoints.ride(server, token.rideId) ?: throw ApiError(404, "RIDE_NOT_FOUND", "No such ride")
            val balance = store.balances[accountNumber] ?: 0
            if (ride.passengerShare > balance) throw ApiError(400, "TARA_ACCOUNT_BALANCE_IS_INSUFFICIENT", "The account's balance is less than the payment")
            store.balances[accountNumber] = balance - ride.passengerShare
            store.codes.remove(tokenId to accountNumber)
            store.tokens.remove(tokenId)
            store.purchases[ride.id] = Purchase(accountNumber, ride.passengerShare)
            Reply(null)
        }
    }
}
