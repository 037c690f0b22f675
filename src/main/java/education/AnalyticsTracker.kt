package education

import kotlinx.coroutines.flow.Flow
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

/**
 * The pay-later education hint stored under [key], while the passenger may still register.
 */
interface AnalyticsTracker {
    fun execute(key: HintKey): Flow<Hint.FeatureEducationHint?>
}
