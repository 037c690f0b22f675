package taxi.tap30.passenger.datastore

/**
 * The user's loyalty club standing as the app keeps it.
 */
sealed class Loyalty {
    abstract val data: LoyaltyHome

    data class SignedUp(override val data: LoyaltyHomeSuccess) : Loyalty()

    data class NotSignedUp(override val data: LoyaltyHomeSignupErrorPayload) : Loyalty()
}
