package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.Intent
import navigation.AppNavigator

class AppNavigatorImpl : AppNavigator {

    /** Starts the app's launcher screen as the only activity of a new task and closes this one. */
    override fun restartApplication(activity: Activity, fromHome: Boolean) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun openUrl(context: Context, url: String) {
        app.credit2.openUrl(context, url)
    }
}
