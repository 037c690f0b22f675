package taxi.tap30.passenger.feature.ride

import analytics2.AnalyticsEvent

/** The new destination picked on the in-ride map was confirmed. */
val editDestinationConfirmEvent = AnalyticsEvent("edit_destination_confirm")
