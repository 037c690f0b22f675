// Stand-in for the app's backend: blocked passengers, and the bank payment that clears the block.
package passenger.server

object BlockEndpoints {
    class Block(val hint: String?, val action: String)

    /** Blocked users by id, per server. */

    fun blocks(server: StandInServer): MutableMap<Int, Block> = server.endpointState(this) { mutableMapOf() }

    /** Marks the user of this phone number blocked; with the PAYMENT action the debt can be paid in the app. */
    fun block(server: StandInServer, phoneNumber: String, hint: String?, action: String = "PAYMENT") {
        blocks(server)[server.state.session.user(phoneNumber).id] = Block(hint, action)
    }

    fun register(server: StandInServer) {
        val blocked = blocks(server)
        server.route("GET", "v2/passenger/block") { call ->
            val block = blocked[call.user.id]
            Reply(mapOf("blockState" to block?.let { mapOf("hint" to it.hint, "action" to mapOf("type" to it.action)) }))
        }
        server.route("POST", "v2/passenger/block/payment") { call ->
            val user = call.user
            if (blocked[user.id]?.action != "PAYMENT") throw ApiError(400, "NOT_PAYABLE", "There is no debt to pay")
            Reply(mapOf("transaction" to mapOf("redirectLink" to "${server.baseUrl}bank/block/${user.id}")))
        }
        // The bank page: paying clears the block, and the bank sends the passenger back to the app with the result.
        server.route("GET", "bank/block/{id}") { call ->
            blocked.remove(call.pathParams[0].toInt())
            Reply(null, mapOf("Location" to "taxi.tapsi.passengers://block?status=VERIFIED"), status = 302)
        }
    }
}
