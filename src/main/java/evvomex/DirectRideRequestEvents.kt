package evvomex

import analytics2.AnalyticsEvent

/** The passenger requested the suggested ride as it is from the direct ride request sheet. */
val rideRequestOneClickConfirm = AnalyticsEvent("ride_request_one_click_confirm")

/** The passenger left the direct ride request sheet without requesting. */
val rideRequestOneClickCancel = AnalyticsEvent("ride_request_one_click_cancel")
