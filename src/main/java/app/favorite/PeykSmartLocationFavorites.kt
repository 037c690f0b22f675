/*
 * Holds favorite Peyk smart locations in memory as a state flow that starts empty; each update
 * replaces the whole list for collectors.
 */
package app.favorite

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.PeykSmartLocation

class PeykSmartLocationFavorites : FavoriteLocationsStore {
    private val favoritesFlow = MutableStateFlow<List<PeykSmartLocation>>(emptyList())

    override fun favoriteList(): StateFlow<List<PeykSmartLocation>> = favoritesFlow

    /**
     * An update equal to the current list emits nothing, because StateFlow skips equal values.
     */
    override fun updateFavoriteList(favorites: List<PeykSmartLocation>) {
        favoritesFlow.value = favorites
    }
}
