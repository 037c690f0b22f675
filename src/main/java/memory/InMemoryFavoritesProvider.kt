package memory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.Favorite

/** The favourites held in memory for the current service, as a flow that follows changes. */
interface InMemoryFavoritesProvider {
    suspend fun execute(coroutineScope: CoroutineScope): StateFlow<List<Favorite>>
}
