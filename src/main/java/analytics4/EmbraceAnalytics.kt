/*
 * Starts Embrace with an optional user identifier when the app is created, then ends its startup
 * measurement once the main activity renders.
 */
package analytics4

import android.app.Application

import io.embrace.android.embracesdk.Embrace

object EmbraceAnalytics {
    fun onCreate(application: Application, userIdentifier: String?) {
        val embrace = Embrace.getInstance()
        embrace.start(application)
        embrace.setUserIdentifier(userIdentifier)
    }
    fun onMainActivityRendered() {
        Embrace.getInstance().endAppStartup()
    }
}
