/*
 * Texts for the passenger-referral screen, the message to share, and whether the referral is shown
 * in notifications.
 */
package taxi.tap30.passenger.domain.entity

data class ReferralData(
    val passengerReferralTitle: String,
    val passengerReferralMessage: String,
    val passengerReferralImageText: String,
    val passengerShareReferralMessage: String,
    val passengerReferralShowInNotification: Boolean
)
