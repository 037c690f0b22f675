// Stand-in for the app's backend: sign-in by phone and one-time code, tokens, and the user's profile.
package passenger.server

import com.google.gson.Gson
import com.google.gson.JsonObject

object SessionEndpoints {
    /** The wait before a new code may be asked for, in milliseconds as the app counts it. */
    private const val COUNTDOWN_MILLIS = 60_000
    private val gson = Gson()

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.obj(name: String): JsonObject =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "BAD_REQUEST", "Missing $name")

    private fun cookie(accessToken: String) = mapOf("Set-Cookie" to "accessToken=$accessToken; Path=/; HttpOnly")

    private fun User.updateProfile(profile: JsonObject) {
        profile.str("firstName")?.let { firstName = it }
        profile.str("lastName")?.let { lastName = it }
        profile.str("email")?.let { if (it != email) { email = it; emailVerified = false } }
        profile.get("hearingImpaired")?.takeIf { !it.isJsonNull }?.let { hearingImpaired = it.asBoolean }
        profile.get("inWheelchair")?.takeIf { !it.isJsonNull }?.let { inWheelchair = it.asBoolean }
    }

    fun register(server: StandInServer) {
        val session = server.state.session
        server.route("POST", "v2/user") { call ->
            val phone = call.body.obj("credential").str("phoneNumber")
                ?.takeIf { it.matches(Regex("0?9\\d{9}")) } ?: throw ApiError(400, "INVALID_PHONE_NUMBER", "Phone number is not valid")
            session.user(phone)
            session.issueOtp(phone)
            Reply(mapOf("otpOption" to listOf("SMS", "ROBO_CALL"), "countdown" to COUNTDOWN_MILLIS))
        }
        server.route("POST", "v2/user/confirm") { call ->
            val phone = call.body.obj("credential").str("phoneNumber") ?: throw ApiError(400, "BAD_REQUEST", "Missing phone number")
            val code = call.body.obj("confirmation").str("code")
            if (code == null || !session.confirmOtp(phone, code)) throw ApiError(400, "WRONG_CODE", "The code is not valid")
            val user = session.user(phone)
            call.body.get("deviceInfo")?.takeIf { it.isJsonObject }?.let { user.deviceInfo = gson.fromJson(it, Map::class.java) }
            Reply(
                // A passenger yet to sign up is shown the current terms on the sign-up page.
                mapOf("user" to user.toDto(), "tacInfo" to AppConfigEndpoints.terms(server).takeIf { !user.registered },
                    "refreshToken" to session.newRefreshToken(user)),
                cookie(session.newAccessToken(user)),
            )
        }
        server.route("POST", "v2/user/accessToken") { call ->
            val user = call.body.str("refreshToken")?.let { session.rotateRefreshToken(it) }
                ?: throw ApiError(401, "UNAUTHORIZED", "Refresh token is not valid")
            Reply(mapOf("refreshToken" to session.newRefreshToken(user)), cookie(session.newAccessToken(user)))
        }
        server.route("GET", "v2/user/profile") { call -> Reply(mapOf("user" to call.user.toDto())) }
        server.route("PUT", "v2/user/profile") { call ->
            val user = call.user
            user.updateProfile(call.body.obj("profile"))
            Reply(mapOf("user" to user.toDto()))
        }
        server.route("POST", "v2/user/register") { call ->
            val user = call.user
            val profile = call.body.obj("profile")
            if (profile.str("firstName").isNullOrBlank() || profile.str("lastName").isNullOrBlank()) {
                throw ApiError(400, "INVALID_PROFILE", "First and last name are required")
            }
            user.updateProfile(profile)
            user.registered = true
            Reply(mapOf("user" to user.toDto()))
        }
        server.route("POST", "v2/user/logout") { call ->
            session.logout(call.user)
            Reply(null)
        }
        server.route("POST", "v2/user/device") { call ->
            call.user.deviceInfo = gson.fromJson(call.body.obj("deviceInfo"), Map::class.java)
            Reply(null)
        }
        server.route("POST", "v2/user/fcm") { call ->
            call.user.fcmToken = call.body.str("token") ?: throw ApiError(400, "BAD_REQUEST", "Missing token")
            Reply(null)
        }
        server.route("POST", "v2/user/email/resend") { call ->
            val user = call.user
            if (call.body.str("email") != user.email) throw ApiError(400, "EMAIL_MISMATCH", "Not the user's email")
            Reply(null)
        }
        server.route("PATCH", "v2/user/anonymousCall") { call ->
            val user = call.user
            if (!user.anonymousCallAvailable) throw ApiError(400, "NOT_AVAILABLE", "Anonymous call is not offered")
            user.anonymousCallEnabled = call.body.get("enabled")?.asBoolean ?: throw ApiError(400, "BAD_REQUEST", "Missing enabled")
            Reply(null)
        }
    }
}
