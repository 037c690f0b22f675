/*
 * Forwards analytics events, login, logout and push payloads to the WebEngage SDK, gated by an
 * enabled flag. The SDK is set up lazily on first use of webEngage and reads licenseKey at that
 * moment, so setWebEngageConfig must run before any tracking call.
 */
package app.webengage

import android.app.Application
import analytics2.AnalyticsEvent
import com.webengage.sdk.android.AbstractWebEngage
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig

class WebEngageTracker(
    application: Application,
) {
    /**
     * Runs only once; later changes to licenseKey do not reach the SDK.
     */
    private val webEngageLazy = lazy {
        val config = WebEngageConfig
            .Builder()
            .setWebEngageKey(licenseKey)
            .setDebugMode(false)
            .build()

        // The config reaches the SDK through these lifecycle callbacks, registered before the
        // instance is fetched.
        application.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(application, config),
        )
        return@lazy WebEngage.get()
    }

    var enabled = false
    var licenseKey = "YOUR_WEBENGAGE_LICENSE_KEY"

    val webEngage: AbstractWebEngage by webEngageLazy

    fun log(event: AnalyticsEvent) {
        if (!enabled) return

        val key = event.webEngageKey
        val params = event.params

        webEngage.analytics().track(key, params)
    }

    fun handleCallback(event: AnalyticsEvent) {
        if (!enabled) return

        val analytics = webEngage.analytics()

        event.handle(analytics)
    }

    fun login(userId: Int) {
        if (!enabled) return

        val user = WebEngage.get().user()
        user.setDevicePushOptIn(true)

        // The numeric id is sent as its decimal string, so 42 becomes "42".
        webEngage.user().login("$userId")
    }

    fun logout() {
        if (!enabled) return

        webEngage.user().logout()
    }

    fun receivedPushData(data: Map<String, String>) {
        // There is no enabled check here, so a push payload sets up the SDK even while tracking is
        // disabled.
        webEngage.receive(data)
    }

    fun setWebEngageConfig(loggingEnabled: Boolean, licenseKey: String) {
        if (loggingEnabled) {
            this.licenseKey = licenseKey
            this.enable()
        } else {
            // Disabling leaves the stored key unchanged.
            this.disable()
        }
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }
}
