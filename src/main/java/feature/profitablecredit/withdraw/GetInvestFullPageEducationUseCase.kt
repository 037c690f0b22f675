/*
 * Reads the invest feature's onboarding education content from the hint whose key equals HINT_KEY.
 */
package feature.profitablecredit.withdraw

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.datastore.Education
import hints.HintsDataStore

class GetInvestFullPageEducationUseCase(
    private val hintsDataStore: HintsDataStore,
) {
    suspend fun execute(): Education? {
        // firstOrNull takes only the first emitted value and stops collecting, so later hint
        // updates are not seen. The result is null when there are no hints, no invest list or no
        // matching hint.
        return hintsDataStore.observeHints()
            .filterEducationHint()
            .firstOrNull()?.onBoardingData
    }

    private fun Flow<GetHintsDto>.filterEducationHint(): Flow<Hint.FeatureEducationHint?> {
        return map { hints ->
            hints.invest?.find { it.key == HintKey(HINT_KEY) }
        }
    }

    companion object {
        private const val HINT_KEY = "walletTopUp";
    }
}
