// Stand-in for the app's backend: the super-app pack's own session (a pack token traded for the
// passenger's access token), its start-up settings and the pack user's profile.
package passenger.server

object PackAuthEndpoints {
    fun register(server: StandInServer) {
        val session = server.state.session
        server.route("GET", "v1/auth/token/{passengerToken}") { call ->
            val user = session.userFor(call.pathParams[0]) ?: throw ApiError(401, "UNAUTHORIZED", "Access token is not valid")
            Reply(mapOf("token" to session.newAccessToken(user)))
        }
        server.route("GET", "v1/user/profile") { call -> Reply(mapOf("user" to call.user.toDto())) }
        // The pack's start-up settings for a signed-in user (bare, as the app's init call reads them).
        server.route("GET", "v1/init") { call ->
            call.user
            Reply(mapOf("callCenterNumber" to 5550, "pullInterval" to 30, "isBlocked" to false, "serverTime" to System.currentTimeMillis()), bare = true)
        }
        server.route("PUT", "v1/user/profile") { call ->
            val user = call.user
            val profile = call.body.get("profile")?.takeIf { it.isJsonObject }?.asJsonObject
                ?: throw ApiError(400, "BAD_REQUEST", "Missing profile")
            val firstName = profile.get("firstName")?.asString
            val lastName = profile.get("lastName")?.asString
            if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) throw ApiError(400, "BAD_REQUEST", "Name is missing")
            user.firstName = firstName
            user.lastName = lastName
            Reply(mapOf("user" to user.toDto()))
        }
    }
}
