package app.plate.model

import config.AppConstants

/** The auth-token type the pack session token is kept under on the platform account. */
class AuthConstants : AppConstants {
    val TOKEN_TYPE: String = "pack_session"
}
