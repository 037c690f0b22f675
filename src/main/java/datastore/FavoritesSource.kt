package datastore

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

/** Holds the user's regular favourites in memory for every screen that shows them. */
interface FavoritesSource {
    fun favorites(): StateFlow<List<SmartLocation>>

    fun updateFavorites(items: List<SmartLocation>)
}
