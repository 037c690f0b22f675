package app.resources

import analytics2.AnalyticsEvent

// Analytics events of the destination suggestion screen (the names are ours: the code gives none).

/** The suggested destination was shown. */
val destinationSuggestionShowEvent = AnalyticsEvent("destination_suggestion_show")

/** The passenger took the suggested destination. */
val destinationSuggestionAcceptEvent = AnalyticsEvent("destination_suggestion_accept")

/** The passenger refused the suggested destination. */
val destinationSuggestionDeclineEvent = AnalyticsEvent("destination_suggestion_decline")
