/*
 * Declares a suspending operation taking a smart location id, returning nothing.
 */
package favorite.regular

interface RemoveFavorite {
    suspend fun execute(smartLocationId: Int)
}
