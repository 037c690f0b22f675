package app.ride.editdestination

import analytics2.AnalyticsEvent

/** Ride settings' add-destination row was tapped. */
val addDestinationEvent = AnalyticsEvent("ride_settings_add_destination")

/** Ride settings' tooltip action to reach the driver was tapped. */
val inRideSettingsChatDriver = AnalyticsEvent("in_ride_settings_chat_driver")
