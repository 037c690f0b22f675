/*
 * Handles a response showing the session can't be renewed: execute passes a 401 with no stored
 * refresh token to handleUnauthorized. There, if notifyEnabled is set, an analytics exception is
 * reported and a notification with the request URL and response code is posted. Then, in either
 * case, the user status becomes Connecting and the logout is logged.
 */
package app.auth.session

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import analytics2.Exception as AnalyticsExceptionEvent
import analytics2.report
import app.account.AccountManager2
import app.extensions.getNotificationManager
import auth.user.UserStatusStore2
import cv.LogoutLogger
import okhttp3.Response
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.NotificationService

class LogoutInterceptor(
    private val accountManager: AccountManager2,
    private val userDataStore: UserStatusStore2,
    private val context: Context,
    private val notifyEnabled: Boolean = false
) {
    // A 401 with no refresh token left means the session can't be renewed
    fun execute(response: Response) {
        // Any other status code, or a 401 while a refresh token remains, does nothing.
        if (response.code == 401 && accountManager.getRefreshToken() == null) {
            handleUnauthorized(response)
        }
    }

    private fun handleUnauthorized(response: Response) {
        val exception = Throwable(
            "User logged Out. because of this Request ur: ${response.request.url}, also the response code is: ${response.code}"
        )
        // notifyEnabled defaults to false, so reporting and notifying stay off unless the caller
        // turns them on.
        if (notifyEnabled) {
            AnalyticsExceptionEvent(exception).report()
            val description =
                "Request url is: ${response.request.url},/n and the response code is ${response.code}"
            NotificationCompat.Builder(
                context,
                NotificationService.NotificationChannel2.REGULAR.channelId
            ).setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_driver)
                .setContentTitle("Notification!")
                .setContentText(description)
                .setOngoing(false)
                .setAutoCancel(true)
                .setChannelId(NotificationService.NotificationChannel2.REGULAR.channelId)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(description)
                ).apply {
                    // Context.getColor needs API 23 (M), hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setColor(context.getColor(R.color.colorPrimary))
                    }
                }.also {
                    context.getNotificationManager().run {
                        // Because the id is fixed, a newer logout notification replaces the
                        // earlier one instead of adding another.
                        notify(1234567, it.build())
                    }
                }
        }
        // Errors here are printed and swallowed, so they never propagate out of execute.
        runCatching {
            userDataStore.updateUserStatus(UserStatus.Connecting)
            LogoutLogger.logUserLoggedOutByRefreshToken()
        }.onFailure { it.printStackTrace() }
    }
}
