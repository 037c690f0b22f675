package taxi.tap30.passenger

import java.io.Serializable
import navigation.SeasonId
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The loyalty seasons as the star-guide screen receives them in its arguments.
 */
data class LoyaltySeasonsNto(val seasons: List<SeasonNto>) : Serializable

data class SeasonNto(
    val title: String,
    val endDate: TimeEpoch,
    val tier: TierType,
    val id: SeasonId,
    val point: LoyaltyPointNto
) : Serializable

data class LoyaltyPointNto(val amount: Int, val expirationDate: TimeEpoch) : Serializable
