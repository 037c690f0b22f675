package app.api.errors

import android.app.Application
import analytics4.EmbraceAnalytics

/**
 * Forwards application start-up events to [EmbraceAnalytics].
 */
object AppBootstrap {

    /**
     * Passes a null app id through unchanged; EmbraceAnalytics decides what happens with it.
     */
    fun onCreate(application: Application, embraceAppId: String?) {
        EmbraceAnalytics.onCreate(application, embraceAppId)
    }

    /**
     * Called when the main activity has been rendered.
     */
    fun onMainActivityRendered() {
        EmbraceAnalytics.onMainActivityRendered()
    }

}
