package rate

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.ActiveRating

/** The finished ride the passenger has still to rate, if any. */
interface PaymentProvider {
    fun ratingFlow(): Flow<ActiveRating?>

    fun currentActiveRating(): ActiveRating?

    fun updateActiveRating(activeRating: ActiveRating?)
}
