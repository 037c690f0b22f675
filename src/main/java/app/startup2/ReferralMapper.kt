package app.startup2

import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.ReferralData

/**
 * Copies the four referral texts into the datastore Referral.
 */
internal fun ReferralData.toReferralDataStore() =
    Referral(
        title = passengerReferralTitle,
        message = passengerReferralMessage,
        imageText = passengerReferralImageText,
        passengerShareMessage = passengerShareReferralMessage
    )
