/*
 * Holds the current active rating in memory as a StateFlow that starts at null. Each update
 * replaces it, and the new value is seen by ratingFlow collectors and by currentActiveRating.
 */
package paymentprovider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import rate.PaymentProvider
import taxi.tap30.passenger.domain.entity.ActiveRating

class PaymentProviderImpl : PaymentProvider {
    private val activeRating = MutableStateFlow<ActiveRating?>(null)

    override fun ratingFlow(): Flow<ActiveRating?> = activeRating

    override fun currentActiveRating(): ActiveRating? = activeRating.value

    override fun updateActiveRating(activeRating: ActiveRating?) {
        this.activeRating.value = activeRating
    }
}
