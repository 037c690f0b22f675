/*
 * Defines the analytics event for a click on a pickup suggestion marker.
 */
package pickupevents

import analytics2.AnalyticsEvent

val pickupSuggestionMarkerClickedEvent: AnalyticsEvent = AnalyticsEvent("pickup_suggestion_marker_clicked")
