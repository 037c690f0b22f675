// Stand-in for the app's backend: national code (SSN) verification of the passenger. A 10-digit code
// verifies the user and is kept as theirs; a code another passenger verified does not match this one.
package passenger.server

object SsnEndpoints {
    private val owners = java.util.WeakHashMap<StandInServer, MutableMap<String, Int>>()

    fun register(server: StandInServer) {
        val owners = synchronized(owners) { owners.getOrPut(server) { mutableMapOf() } }
        server.route("PUT", "v2/user/verifySsn") { call ->
            val user = call.user
            val ssn = asciiDigits(call.body.get("ssn")?.asString.orEmpty())
            if (!Regex("\\d{10}").matches(ssn)) throw ApiError(400, "INVALID_SSN", "The national code must be 10 digits")
            synchronized(owners) {
                val owner = owners.getOrPut(ssn) { user.id }
                if (owner != user.id) throw ApiError(400, "PHONE_NUMBER_SSN_NOT_MATCHED", "The national code does not belong to this phone number")
            }
            user.ssnVerificationStatus = "VERIFIED"
            Reply(mapOf("profile" to user.toDto()["profile"]))
        }
    }
}
