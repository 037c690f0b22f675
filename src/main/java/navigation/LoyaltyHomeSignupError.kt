package navigation

import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload

/**
 * The loyalty home's "not signed up" answer, with the intro texts in [payload].
 */
class LoyaltyHomeSignupError(
    publicMessage: String?,
    val payload: LoyaltyHomeSignupErrorPayload
) : NetworkError(publicMsg = publicMessage)
