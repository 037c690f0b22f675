/*
 * Holds favorite smart locations in memory as a state flow that starts empty; each update replaces
 * the whole list for collectors.
 */
package app.favorite

import datastore.FavoritesSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

class SmartLocationFavorites : FavoritesSource {
    private val favoritesFlow = MutableStateFlow<List<SmartLocation>>(emptyList())

    override fun favorites(): StateFlow<List<SmartLocation>> = favoritesFlow

    /**
     * An update equal to the current list emits nothing, because StateFlow skips equal values.
     */
    override fun updateFavorites(items: List<SmartLocation>) {
        favoritesFlow.value = items
    }
}
