/*
 * Declares a suspending lookup of a SmartLocation list, with a cacheOnly flag.
 */
package favorite.regular

import taxi.tap30.SmartLocation

interface GetFavorites {
    suspend fun execute(cacheOnly: Boolean): List<SmartLocation>
}
