/*
 * Holds the event on_push_notification_clicked, built once at load.
 */
package analytics

import analytics2.AnalyticsEvent

val onPushNotificationClickedEvent = AnalyticsEvent("on_push_notification_clicked")
