/*
 * Wraps a raw hint id in a HintKey and marks that hint seen in the hints store.
 */
package payment.method.usecase

import hints.HintsDataStore
import taxi.tap30.api.HintKey

class MarkHintSeenUseCase(private val hintsDataStore: HintsDataStore) {
    suspend fun execute(hintId: String) {
        hintsDataStore.markHintAsSeen(HintKey(hintId))
    }
}
