/*
 * Forwards analytics events to the Metrix client, with every parameter value turned into a string.
 */
package app.metrix

import analytics2.AnalyticsEvent
import ir.metrix.MetrixClient

class MetrixEventLogger {

    val metrix by lazy { MetrixClient() }

    fun report(exception: Exception) {

    }

    fun log(event: AnalyticsEvent) {

        // Uses key when metrixKey is null.
        MetrixClient.newEvent(event.metrixKey?:event.key,event.params.mapValues { (it, value) ->
            value.toString()
        })

    }


}
