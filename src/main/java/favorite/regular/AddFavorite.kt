/*
 * Declares a suspending operation that takes a SmartLocation and returns one.
 */
package favorite.regular

import taxi.tap30.SmartLocation

interface AddFavorite {
    suspend fun execute(location: SmartLocation): SmartLocation
}
