/*
 * Sends analytics events and caught exceptions to Firebase. log turns an event's parameters into a
 * string bundle, and report records an exception in Crashlytics after its optional label.
 */
package app.firebase

import android.content.Context
import android.os.Bundle
import analytics2.AnalyticsEvent
import analytics2.Exception
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAgent(context: Context) {

    val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * The Crashlytics instance is fetched on first use, not when the agent is built.
     */
    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    // Uses key when firebaseKey is null; each parameter value is sent as a string.
    fun log(event: AnalyticsEvent) {
        val bundle = Bundle()
        // Every value goes in as a string, so an Int 5 is sent as "5".
        event.params.forEach { (name, value) -> bundle.putString(name, value.toString()) }
        firebase.logEvent(event.firebaseKey ?: event.key, bundle)
    }

    fun report(exception: Exception) {
        // The label is logged before the exception is recorded, so it is attached to that report.
        exception.label?.let { crashlytics.log(it) }
        crashlytics.recordException(exception.throwable)
    }
}
