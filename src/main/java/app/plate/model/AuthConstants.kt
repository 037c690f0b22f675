package app.plate.model

/** The auth-token type the pack session token is kept under on the platform account. */
class AuthConstants {
    val TOKEN_TYPE: String = "pack_session"
}
