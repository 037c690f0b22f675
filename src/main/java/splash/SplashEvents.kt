/*
 * Gathers the splash error layout's events in one place: two re-export shared connection-error
 * events under splash names, and one is specific to the splash screen.
 */
package splash

import analytics2.AnalyticsEvent
import app.analytics3.connectionErrorRetryEvent
import app.analytics3.connectionErrorViewEvent as connectionErrorView

/** Analytics events of the splash screen's error layout. */
object SplashEvents {
    val connectionErrorViewEvent = connectionErrorView
    val splashConnectionErrorRetryEvent = connectionErrorRetryEvent
    val splashOBPClickedEvent = AnalyticsEvent("splash_obp_clicked")
}
