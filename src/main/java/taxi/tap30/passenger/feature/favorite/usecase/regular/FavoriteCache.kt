/*
 * Saves favorite smart locations to preferences and reads them back through a GsonPref-backed
 * property. The list is wrapped in a holder before writing, and getCache returns null whenever no
 * holder is stored.
 */
package taxi.tap30.passenger.feature.favorite.usecase.regular

import androidx.annotation.Keep
import com.google.gson.Gson
import app.prefs.GsonPref
import taxi.tap30.SmartLocation

class FavoriteCache(private val gson: Gson) {
    private val cacheStorage: GsonPref<FavoriteCachedList> =
        GsonPref(gson, "FavoriteCache", null, FavoriteCachedList::class.java)
    private var cachedList by cacheStorage


    fun getCache(): List<SmartLocation>? =
        cachedList?.list


    fun setCache(favorites: List<SmartLocation>) {
        cachedList = FavoriteCachedList(favorites)
    }

    @Keep
    data class FavoriteCachedList(val list: List<SmartLocation>)
}
