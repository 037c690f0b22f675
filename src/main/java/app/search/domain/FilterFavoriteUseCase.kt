/*
 * Picks the in-memory favorites whose title matches a query and returns them ordered by
 * sortFavorites.
 */
package app.search.domain

import app.favorite2.sortFavorites
import memory.InMemoryFavoritesProvider
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.Favorite

class FilterFavoriteUseCase(
    private val getInMemoryFavoritesUseCase: InMemoryFavoritesProvider,
) {

    suspend fun execute(queryText: String, scope: CoroutineScope): List<Favorite> {
        return getInMemoryFavoritesUseCase.execute(scope).value.let {
            val favoriteItems = mutableListOf<Favorite>()
            // An empty query keeps every favorite; otherwise the title test is case-sensitive, so
            // "Home" matches "My Home" but not "home".
            it.forEach { item ->
                if (queryText.isEmpty() || item.title.contains(queryText)) {
                    favoriteItems.add(item)
                }
            }
            favoriteItems.sortFavorites()
        }

    }
}
