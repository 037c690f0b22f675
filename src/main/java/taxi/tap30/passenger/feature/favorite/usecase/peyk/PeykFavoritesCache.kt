/*
 * Persists a list of Peyk smart locations in preferences through a delegated GsonPref property
 * under its own key. setCache wraps the list in a holder and saves it, and getCache unwraps it,
 * returning null while the stored holder is null.
 */
package taxi.tap30.passenger.feature.favorite.usecase.peyk

import androidx.annotation.Keep
import com.google.gson.Gson
import app.prefs.GsonPref
import taxi.tap30.PeykSmartLocation

class PeykFavoritesCache(gson: Gson) {
    private val cacheStorage: GsonPref<PeykFavoriteCachedList> =
        GsonPref(gson, "PeykFavoriteCache", null, PeykFavoriteCachedList::class.java)
    private var cachedList by cacheStorage


    fun getCache(): List<PeykSmartLocation>? =
        cachedList?.list

    fun setCache(favoriteList: List<PeykSmartLocation>) {
        cachedList = PeykFavoriteCachedList(favoriteList)
    }

    @Keep
    data class PeykFavoriteCachedList(val list: List<PeykSmartLocation>)
}
