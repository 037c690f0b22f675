/*
 * Favorite row: any two favorite rows count as the same item for DiffUtil, and their contents
 * match only when the wrapped favorites are equal.
 */
package evvomex

import taxi.tap30.Favorite

data class EvvoMexFavoriteItem(
    val favoriteItem: Favorite,
) : EvvoMexAdapterModel() {
    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean {
        return evvoMexAdapterModel is EvvoMexFavoriteItem
    }

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, force: Boolean): Boolean {
        return this == evvoMexAdapterModel
    }
}
