package taxi.tap30.passenger.datastore

import java.io.Serializable

/**
 * What the loyalty club home answers: the signed-up home ([LoyaltyHomeSuccess]) or the sign-up
 * invitation ([LoyaltyHomeSignupErrorPayload]).
 */
sealed class LoyaltyHome : Serializable
