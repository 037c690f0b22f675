package evvomex

import analytics2.AnalyticsEvent

/** Taps in the ride preview's settings sheet (origin, destinations, waiting time, return to origin, confirm). */
object EvvoMexEvents {
    val rideSettingOriginEdit = AnalyticsEvent("ride_setting_origin_edit")
    val rideSettingDestinationEdit = AnalyticsEvent("ride_setting_destination_edit")
    val rideSettingDeleteDestination = AnalyticsEvent("ride_setting_delete_destination")
    val rideSettingAddDestination = AnalyticsEvent("ride_setting_add_destination")
    val rideSettingBackToOrigin = AnalyticsEvent("ride_setting_back_to_origin")
    val rideSettingWaitingTime = AnalyticsEvent("ride_setting_waiting_time")
    val rideSettingConfirm = AnalyticsEvent("ride_setting_confirm")
}
