package events

import analytics2.AnalyticsEvent

/** A place was picked from the address search results (the name is ours: the code gives none). */
val selectSearchResultEvent = AnalyticsEvent("select_search_result")
