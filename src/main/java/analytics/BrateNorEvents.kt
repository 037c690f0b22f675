package analytics

import analytics2.AnalyticsEvent

/** The passenger tapped cancel on the finding-driver screen. */
val cancelRideSelectionButtonBrateNorEvent = AnalyticsEvent("cancel_ride_selection_button_brate_nor")

/** The passenger opened the link of the finding-driver screen's banner. */
val brateNorBannerSelectEvent = AnalyticsEvent("brate_nor_banner_select")

/** The passenger tapped the urgent-ride button on the finding-driver screen. */
val dorreVanSelectionButtonBrateNorEvent = AnalyticsEvent("dorre_van_selection_button_brate_nor")
