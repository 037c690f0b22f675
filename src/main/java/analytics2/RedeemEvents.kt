package analytics2

/** The passenger tapped confirm on the redeem-a-code screen. */
fun getRedeemConfirmationClickedEvent() = AnalyticsEvent("redeem_confirmation_clicked")
