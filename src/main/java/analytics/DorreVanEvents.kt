package analytics

import analytics2.AnalyticsEvent

/** The passenger closed the urgent-price dialog of the finding-driver screen without accepting. */
fun getCancelDorreVanBrateNorEvent() = AnalyticsEvent("cancel_dorre_van_brate_nor")
