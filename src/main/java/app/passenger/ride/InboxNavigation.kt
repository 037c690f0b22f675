package app.passenger.ride

import android.app.Activity

/** Opens the announcement pages: the full-page announcement and the home (inbox) page. */
interface InboxNavigation {
    fun openFullPage(activity: Activity)
    fun openHomePage(activity: Activity)
}
