/*
 * Forwards analytics events and a numeric user ID to the AppMetrica SDK, but only after
 * setAppMetricaConfig(true); until then log and setUserProfileId return without doing anything.
 * The SDK is activated lazily on the first enabled call, and the activated flag keeps activation
 * and activity auto-tracking to once per instance. The companion check reports whether the current
 * process's name ends in ":Metrica".
 */
package app.analytics2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import analytics2.AnalyticsEvent
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.UserProfile

class MetricaTracker(
    private val application: Application
) {


    companion object {

        /**
         * Whether currently running in a process used by App Metrica
         */
        fun isAppMetricaProcess(context: Context): Boolean {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // If runningAppProcesses is null or has no matching entry, the result is false.
            manager.runningAppProcesses?.let { processes ->
                for (process in processes) {
                    if (process.pid == pid && process.processName.endsWith(":Metrica")) {
                        return true
                    }
                }
            }
            return false
        }

    }

    private var enabled = false
    private var activated = false

    private fun activate() {
        // Repeat calls return here, so SDK activation and auto-tracking registration run only once
        // per instance.
        if (activated) return
        val apiKey = "YOUR_APPMETRICA_API_KEY"

        // Create an extended AppMetrica configuration object
        // for manual configurations.
        val configurationBuilder =
            YandexMetricaConfig.newConfigBuilder(apiKey)

        val configuration = configurationBuilder.build()

        // Initialize AppMetrica SDK.
        YandexMetrica.activate(application, configuration)

        // Automatically track user sessions in your app.
        YandexMetrica.enableActivityAutoTracking(application)
        activated = true
    }

    fun log(event: AnalyticsEvent) {
        // While disabled the event is dropped, not queued for later.
        if (!enabled) return
        activate()
        YandexMetrica.reportEvent(event.appMetricaKey, event.params)
    }

    fun setAppMetricaConfig(enable: Boolean) {
        // Turning this off later stops reporting but does not undo an earlier activation.
        enabled = enable
    }

    fun setUserProfileId(userId: Int) {
        if (!enabled) return
        activate()
        // The profile is built with no attributes, so only the ID set next is reported with it.
        val profile = UserProfile.newBuilder().build()
        YandexMetrica.setUserProfileID(userId.toString())
        YandexMetrica.reportUserProfile(profile)
    }

}
