package taxi.tap30.passenger.feature.home

import analytics2.AnalyticsEvent

// Analytics events of the pickup suggestion screen (the names are ours: the code gives none).

/** The pickup suggestion was shown. */
val pickupSuggestionShowEvent = AnalyticsEvent("pickup_suggestion_show")

/** The passenger took the suggested pickup point. */
val pickupSuggestionAcceptEvent = AnalyticsEvent("pickup_suggestion_accept")

/** The passenger kept the old pickup point. */
val pickupSuggestionDeclineEvent = AnalyticsEvent("pickup_suggestion_decline")
