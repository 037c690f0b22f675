/*
 * Logs an analytics event for avatar changes, and one for profile edits that records the edited
 * property name.
 */
package app.resources5

import analytics2.AnalyticsEvent
import analytics2.log

fun logChangeProfileImageEvent() {
    AnalyticsEvent("profile_add_avatar").log()
}

fun logChangeProfilePropertiesEvent(property: String) {
    AnalyticsEvent(
        key = "profile_edit_profile",
        function = { params["property"] = property }
    ).log()
}
