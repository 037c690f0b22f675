/*
 * Keeps the latest loyalty state in memory and hides its season change once the tier upgrade has
 * been shown. setLoyalty rewrites each value before emitting it, and getTierUpgradeData reads the
 * replayed value. shownTierUpgrade sets the flag and re-emits, so collectors see the season change
 * removed.
 */
package data.store

import kotlinx.coroutines.channels.BufferOverflow
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.Loyalty.NotSignedUp
import taxi.tap30.passenger.datastore.Loyalty.SignedUp
import taxi.tap30.passenger.datastore.SeasonChange
import loyaltystore.LoyaltyDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class LoyaltyStore : LoyaltyDataStore {

    /**
     * This class only ever sets the flag to true. Once it is true, every later SignedUp value is
     * emitted with a null seasonChange.
     */
    private var upgradeShown = false
    private val loyaltyChannel = MutableSharedFlow<Loyalty>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // LoyaltyDataStore

    override fun observeLoyalty(): Flow<Loyalty> {
        return loyaltyChannel
    }

    override fun setLoyalty(loyalty: Loyalty) {
        // The season change is dropped once the tier upgrade has been shown
        val mappedLoyalty = when (loyalty) {
            is NotSignedUp -> loyalty
            is SignedUp -> loyalty.copy(
                data = loyalty.data.copy(
                    status = loyalty.data.status.copy(
                        seasonChange = if (loyalty.data.status.seasonChange != null && !upgradeShown) {
                            loyalty.data.status.seasonChange
                        } else {
                            null
                        }
                    )
                )
            )
        }

        loyaltyChannel.tryEmit(mappedLoyalty)
    }

    override fun getTierUpgradeData(): SeasonChange? {
        // Reads the cached value without collecting, so the result is null before any setLoyalty
        // call.
        val loyalty = loyaltyChannel.replayCache.lastOrNull()

        return if (loyalty is SignedUp && loyalty.data != null && loyalty.data?.status?.seasonChange != null && !upgradeShown) {
            loyalty.data?.status?.seasonChange
        } else {
            null
        }
    }

    override fun shownTierUpgrade() {
        upgradeShown = true
        // The flag must be set before this re-run. Going back through setLoyalty then replaces a
        // value that carries a season change with the same value without one.
        loyaltyChannel.replayCache.lastOrNull()?.let(::setLoyalty)
    }
}
