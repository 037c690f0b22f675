package events

import analytics2.AnalyticsEvent

/** The ride preview's events. */
object PreviewEvents {
    /** The passenger confirmed a discount code in the voucher sheet. */
    fun getTorvaVexVoucherConfirm() = AnalyticsEvent("ride_preview_voucher_confirm")
}
