package taxi.tap30.passenger.domain.entity

/**
 * What the passenger-referral screen and menu show: the revenue text, the menu title, and whether
 * the menu entry is promoted.
 */
data class PassengerReferralInfo(
    val referredRevenue: ReferrerRevenue,
    val referrerMenuTitle: String,
    val isPromoted: Boolean
)

data class ReferrerRevenue(
    val description: String,
    val title: String
)
