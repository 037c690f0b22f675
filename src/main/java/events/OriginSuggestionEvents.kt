/*
 * Defines the analytics event named click_origin_suggested.
 */
package events

import analytics2.AnalyticsEvent

val clickOriginSuggested: AnalyticsEvent = AnalyticsEvent("click_origin_suggested")
