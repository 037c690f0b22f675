package analytics2

/** A past ride was chosen in the ride history list. */
val tripsSelectEvent = AnalyticsEvent("trips_select")
