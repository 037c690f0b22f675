package app.delivery.contact

import analytics2.AnalyticsEvent

/** Ways of reaching the driver offered in ride settings. */
object ContactEvents {
    /** A text message to the (hearing-impaired) driver was started. */
    val inRideSettingsSmsDriver = AnalyticsEvent("in_ride_settings_sms_driver")

    /** A call to the driver was started. */
    val inRideSettingsCallDriver = AnalyticsEvent("in_ride_settings_call_driver")
}
