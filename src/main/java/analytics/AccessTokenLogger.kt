package analytics

import android.util.Log

/**
 * Logs the steps of the access-token refresh.
 */
object AccessTokenLogger {
    private const val TAG = "AccessToken"

    fun logGettingAccessToken() {
        Log.i(TAG, "getting a new access token")
    }

    fun logAccessToken401() {
        Log.w(TAG, "the refresh token was refused (401)")
    }
}
