/*
 * One analytics event, select_stared_location, built once and shared.
 */
package analytics

import analytics2.AnalyticsEvent

val selectStaredLocation: AnalyticsEvent = AnalyticsEvent("select_stared_location")
