// Stand-in for the app's backend: the in-memory state the stand-in server answers from.
package passenger.server

import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

class User(val id: Int, val phoneNumber: String) {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var emailVerified = false
    var registered = false
    var referralCode = "REF$id"
    var hearingImpaired = false
    var inWheelchair = false
    var pictureUrl: String? = null
    /** The uploaded picture (its bytes and content type), served at [pictureUrl]. */
    var picture: Pair<ByteArray, String>? = null
    var ssnVerificationStatus = "NOT_CHECKED"
    var deviceInfo: Map<*, *>? = null
    var fcmToken: String? = null
    var anonymousCallAvailable = true
    var anonymousCallEnabled = false

    /** The user as the API's UserDto: id, referralCode, profile, registered. */
    fun toDto(): Map<String, Any?> = mapOf(
        "id" to id,
        "referralCode" to referralCode,
        "registered" to registered,
        "profile" to mapOf(
            "firstName" to firstName, "lastName" to lastName, "email" to email,
            "emailVerified" to emailVerified, "phoneNumber" to phoneNumber,
            "hearingImpaired" to hearingImpaired, "inWheelchair" to inWheelchair,
            "pictureUrl" to pictureUrl, "ssnVerificationStatus" to ssnVerificationStatus,
        ),
    )
}

/** Users, the codes sent to them, and their tokens. */
class Session {
    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val otps = mutableMapOf<String, String>()
    private val accessTokens = mutableMapOf<String, Pair<Int, Long>>()
    private val refreshTokens = mutableMapOf<String, Int>()

    /** How long an access token is accepted; a test may shorten it to force a refresh. */
    var accessTokenLifetimeMillis = 60 * 60 * 1000L

    fun user(phoneNumber: String): User = users.getOrPut(phoneNumber) { User(users.size + 1, phoneNumber) }

    fun userById(id: Int): User? = users.values.firstOrNull { it.id == id }

    fun issueOtp(phoneNumber: String): String =
        String.format(Locale.ROOT, "%05d", random.nextInt(100000)).also { otps[phoneNumber] = it }

    fun otpFor(phoneNumber: String): String? = otps[phoneNumber]

    /** Checks and spends the code; a wrong code leaves it in place for another try. */
    fun confirmOtp(phoneNumber: String, code: String): Boolean =
        (otps[phoneNumber] == code).also { if (it) otps.remove(phoneNumber) }

    fun newAccessToken(user: User): String =
        UUID.randomUUID().toString().also { accessTokens[it] = user.id to System.currentTimeMillis() + accessTokenLifetimeMillis }

    fun newRefreshToken(user: User): String = UUID.randomUUID().toString().also { refreshTokens[it] = user.id }

    /** Swaps a refresh token for a new one; null when it is unknown or already spent. */
    fun rotateRefreshToken(refreshToken: String): User? =
        refreshTokens.remove(refreshToken)?.let { userById(it) }

    fun userFor(accessToken: String?): User? {
        val (id, expiresAt) = accessTokens[accessToken ?: return null] ?: return null
        return if (System.currentTimeMillis() < expiresAt) userById(id) else null
    }

    /** Makes every access token issued so far invalid, as if they had all timed out. */
    fun expireAccessTokens() = accessTokens.clear()

    fun logout(user: User) {
        accessTokens.values.removeIf { it.first == user.id }
        refreshTokens.values.removeIf { it == user.id }
    }
}

class ServerState {
    val session = Session()
}
