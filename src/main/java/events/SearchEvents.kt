package events

import analytics2.AnalyticsEvent

/** A place was picked from the address search results (the name is ours: the code gives none). */
val selectSearchResultEvent = AnalyticsEvent("select_search_result")

// The full-screen address search (the names are ours: the code gives none).
val searchPageView = AnalyticsEvent("search_page_view")
val searchPageSelectResult = AnalyticsEvent("search_page_select_result")
val searchPageMapSelect = AnalyticsEvent("search_page_map_select")
val searchPageCurrentLocation = AnalyticsEvent("search_page_current_location")
val searchFavoriteSelect = AnalyticsEvent("search_favorite_select")
val searchSuggestionSelect = AnalyticsEvent("search_suggestion_select")
