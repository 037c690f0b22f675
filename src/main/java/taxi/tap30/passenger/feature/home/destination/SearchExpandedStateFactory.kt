/*
 * A stateless factory that returns a new Compose MutableState for the search-expanded flag on each
 * call, always starting as false.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchExpandedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
