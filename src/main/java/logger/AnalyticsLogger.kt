/*
 * Logs each analytics event at debug level as category/key followed by its params.
 */
package logger

import android.util.Log
import analytics2.AnalyticsEvent

class AnalyticsLogger {

    fun log(event: AnalyticsEvent) {
        Log.d("Analytics", "${event.category}/${event.key} ${event.params}")
    }
}
