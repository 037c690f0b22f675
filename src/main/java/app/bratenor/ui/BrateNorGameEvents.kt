package app.bratenor.ui

import analytics2.AnalyticsEvent

object BrateNorGameEvents {
    /** The finding-driver game was started. */
    val gameStarted = AnalyticsEvent("finding_driver_game_start")
}
