package cv

import android.util.Log

/**
 * Logs a logout forced by the server.
 */
object LogoutLogger {
    fun logUserLoggedOutByRefreshToken() {
        Log.w("Logout", "user logged out: the refresh token is gone")
    }
}
