package torvavex

import analytics2.AnalyticsEvent

/** Taps on the ride preview map's origin and destination capsules. */
val editOriginCapsuleEvent = AnalyticsEvent("ride_preview_edit_origin_capsule")
val editDestinationCapsuleEvent = AnalyticsEvent("ride_preview_edit_destination_capsule")
