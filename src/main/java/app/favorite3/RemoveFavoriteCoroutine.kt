/*
 * Holds one removal request; run() passes the stored favorite id and scope to the view model's
 * remove use case.
 */
package app.favorite3

import kotlinx.coroutines.CoroutineScope

class RemoveFavoriteCoroutine(
  private val viewModel: FavoriteViewModel,
  private val favoriteId: Int,
  private val scope: CoroutineScope
) {
  suspend fun run() {
    viewModel.removeFavoriteUseCase.execute(favoriteId, scope)
  }
}
