/*
 * Copies the referral's menu title and promotion flag into the data store model, in that order.
 */
package mapper

import taxi.tap30.passenger.datastore.PDReferral
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

fun toPassengerDriverDataStoreModel(info: PassengerReferralInfo): PDReferral =
    PDReferral(info.referrerMenuTitle, info.isPromoted)
