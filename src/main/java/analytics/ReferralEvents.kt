package analytics

import analytics2.AnalyticsEvent
import analytics2.log

/** A share option of the refer-a-passenger screen was tapped; [shareOption] is the option's tag. */
fun ppReferralEvent(shareOption: String) {
    AnalyticsEvent("pp_referral", function = { params["share_option"] = shareOption }).log()
}

/** The passenger's referral message is being shared through [shareOption]. */
fun logPassengerReferralEvent(shareOption: String) {
    AnalyticsEvent("passenger_referral_share", function = { params["share_option"] = shareOption }).log()
}

/** The refer-a-driver form was sent. */
val driverReferralConfirmationEvent = AnalyticsEvent("driver_referral_confirmation")
