package ride

import analytics2.AnalyticsEvent

// The rating screen's events; the code gives no names for them, so these names are ours.
val showNpsScreenEvent = AnalyticsEvent("nps_screen_show")
val changeDriverScoreEvent = AnalyticsEvent("nps_driver_score_change")
val submitNpsScoreEvent = AnalyticsEvent("nps_score_submit")
val selectTipNpsEvent = AnalyticsEvent("nps_tip_select")
