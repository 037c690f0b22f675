package app.api.errors

import android.app.Application
import analytics4.EmbraceAnalytics

/**
 * Forwards application start-up events to [EmbraceAnalytics].
 */
object AppBootstrap {

    /**
     * Starts Embrace for the signed-in user; a null id is passed through unchanged.
     */
    fun onCreate(application: Application, userId: String?) {
        EmbraceAnalytics.onCreate(application, userId)
    }

    /**
     * Called when the main activity has been rendered.
     */
    fun onMainActivityRendered() {
        EmbraceAnalytics.onMainActivityRendered()
    }

}
