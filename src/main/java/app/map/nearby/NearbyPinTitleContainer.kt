/*
 * Combines title flows into one that emits the first non-null latest value in argument order, or
 * null if all are null, and drops repeated values.
 */
package app.map.nearby

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class NearbyPinTitleContainer {
    fun generateTitleFlow(vararg flows: Flow<String?>): Flow<String?> {
        return combine(*flows) {
            it.firstOrNull { item ->
                item != null
            }
        }.distinctUntilChanged()
    }
}
