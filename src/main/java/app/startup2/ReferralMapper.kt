package app.startup2

import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.ReferralData

/**
 * Copies the five referral fields one to one into the datastore Referral.
 */
internal fun ReferralData.toReferralDataStore() =
    Referral(
        passengerReferralTitle = passengerReferralTitle,
        passengerReferralMessage = passengerReferralMessage,
        passengerReferralImageText = passengerReferralImageText,
        passengerShareReferralMessage = passengerShareReferralMessage,
        passengerReferralShowInNotification = passengerReferralShowInNotification
    )
