package home

import analytics2.AnalyticsEvent

// Analytics events of the origin and destination screens of the ride request.

/** The origin was confirmed with the select-origin button. */
val selectOriginEvent = AnalyticsEvent("select_origin")

/** The origin was confirmed by tapping the map pin. */
val selectOriginPinEvent = AnalyticsEvent("select_origin_pin")

/** The search box over the map was tapped. */
val tapSearchBoxEvent = AnalyticsEvent("tap_search_box")

/** The destination was confirmed with the select-destination button. */
val selectDestinationEvent = AnalyticsEvent("select_destination")

/** The destination was confirmed by tapping the map pin. */
val selectDestinationPinEvent = AnalyticsEvent("select_destination_pin")

/** A favourite was picked as the destination on the home page. */
val selectFavoriteHomePageEvent = AnalyticsEvent("select_favorite_home_page")

/** The my-location button moved the map to the passenger's current location. */
val selectCurrentLocationEvent = AnalyticsEvent("select_current_location")
