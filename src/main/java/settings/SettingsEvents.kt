package settings

import analytics2.AnalyticsEvent

object SettingsEvents {
    /** The game button on the settings page was tapped. */
    val settingGameIcon = AnalyticsEvent("setting_game_icon")
}
