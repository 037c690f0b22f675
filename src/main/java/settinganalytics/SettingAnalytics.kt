package settinganalytics

import analytics2.AnalyticsEvent

/** Taps on the ride preview's options row: the ride settings and the discount code. */
val rideSettingClick = AnalyticsEvent("ride_setting_click")
val torvaVexVoucher = AnalyticsEvent("ride_preview_voucher")
