package taxi.tap30.passenger.datastore

import java.io.Serializable

/**
 * The loyalty club banner an announcement carries; the stores keep and hand it on whole.
 */
class LoyaltyClubBanner : Serializable
