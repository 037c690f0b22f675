package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState

/**
 * The destination search page's shared callbacks: its handlers raise the page's flag (a map touch, a city or a search
 * result picked) through [setFlag].
 */
internal object DestinationSearchCallbacks {
    fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }
}
