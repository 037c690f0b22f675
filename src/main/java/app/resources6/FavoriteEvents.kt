/*
 * Defines the analytics events for favorites and favorite suggestions; each val is one shared
 * event built with only a name, while the custom-title event is built anew on each call so it can
 * carry the title.
 */
package app.resources6

import analytics2.AnalyticsEvent
import analytics2.log

//analytics constants
fun logAddCustomFavoriteEvent(title: String) {
    // A new map on each call puts the given title under the "title" key before logging.
    log(AnalyticsEvent("add_favorite_other", mutableMapOf("title" to title)))
}

val selectFavoriteSearchEvent: AnalyticsEvent = AnalyticsEvent("select_favorites_search")
val addHomeFavoriteEvent: AnalyticsEvent = AnalyticsEvent("add_favorite_home")
val addWorkFavoriteEvent: AnalyticsEvent = AnalyticsEvent("add_favorite_work")
val addCustomFavoriteEvent: AnalyticsEvent = AnalyticsEvent("add_favorite_custom")
val selectFavoriteIconChangeEvent: AnalyticsEvent = AnalyticsEvent("select_icon_favorite")
val dismissCreateFavoriteBottomSheetDialogEvent: AnalyticsEvent = AnalyticsEvent("favorite_cancel")
/**
 * All five torveVik events share the favorite_suggestion name prefix, and torveVikEvent uses the
 * prefix alone.
 */
val torveVikShowEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion_shown")
val torveVikViewEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion_view")
val torveVikAcceptEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion_confirm")
val torveVikDeclineEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion_decline")
val torveVikRemindLaterEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion_remind_later")
val torveVikEvent: AnalyticsEvent = AnalyticsEvent("favorite_suggestion")
