package tracking

import analytics2.AnalyticsEvent
import analytics2.log

/**
 * Analytics of the login page.
 */
object LoginPageLogger {
    fun logUserEnteredLoginPage() {
        log(AnalyticsEvent("login_page_entered"))
    }
}
